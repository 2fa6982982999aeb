package yt.deephost.photopicker.example;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the example screen under Robolectric, asks for one image and then for three, and
 * plays the user's picks with image files it writes. The screen prints the events it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        User user = new User(screen);

        screen.picker.singleImagePicker();
        user.open();
        user.pick(new Intent().setData(User.image(screen, "one.png", 40, 30)));
        // Lists the folder after each pick to show the copies the picker wrote.
        printCache(screen);

        // Starting a new request empties file-picker, so the second listing shows only the three
        // new copies.
        screen.picker.multipleImagePicker();
        user.open();
        user.pick(User.clip(User.image(screen, "a.png", 10, 10), User.image(screen, "b.png", 20, 20),
                User.image(screen, "c.png", 30, 30)));
        printCache(screen);
    }

    private static void printCache(ExampleScreen screen) {
        // The folder the picker copies into: external Pictures, then file-picker.
        File cache = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "file-picker");
        System.out.println("file-picker holds " + Arrays.toString(cache.list()));
    }
}
