package yt.deephost.photopicker.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

import yt.deephost.picker.ActivityPicker;

/**
 * Plays the user of the example screen under Robolectric: opens the ActivityPicker that the
 * screen's last request started, answers its chooser and hands the picker's result back.
 */
public final class User {
    private final ExampleScreen screen;
    public Intent request;
    public ActivityPicker picker;
    public Intent chooser;

    public User(ExampleScreen screen) {
        this.screen = screen;
    }

    /** Writes a PNG of the given size into the app's cache folder and returns its file URI. */
    public static Uri image(Context context, String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        // A black image; only its width and height matter to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** The chooser's answer for several images, as ClipData. */
    public static Intent clip(Uri... uris) {
        // Needs at least one URI: the first seeds the ClipData, the rest are added to it.
        ClipData clip = ClipData.newRawUri("images", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    public void open() {
        // Call after each picker request: runs ActivityPicker on the intent the screen last
        // started, then keeps the chooser it launched.
        request = shadowOf(screen).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(ActivityPicker.class, request).setup().get();
        chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
    }

    /**
     * Answers the chooser (null data cancels it), waits for the picker to finish and hands its
     * result to the screen.
     */
    public void pick(Intent data) throws InterruptedException {
        shadowOf(picker).receiveResult(chooser, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        // Copying can end off the main thread, so this polls up to 1000 times 10 ms, about 10 s,
        // draining the main looper; the result is passed on even if it never finishes.
        for (int i = 0; i < 1000 && !picker.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
