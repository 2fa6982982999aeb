/*
 * Drives PhotoPicker end to end under Robolectric: each test makes a request on a fresh
 * ExampleScreen, lets User open the ActivityPicker and answer its chooser, and then checks the
 * event the screen recorded in lastEvent and lastArgs. Picks are PNG files that User writes, so
 * the returned paths can be checked against the copies on disk. The last two tests cover what
 * happens before any chooser opens: the companion screen and the licence dialog.
 */
package yt.deephost.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.ReplForm;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import yt.deephost.photopicker.example.ExampleScreen;
import yt.deephost.photopicker.example.User;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private ExampleScreen screen;
    private User user;

    @Before
    public void setUp() {
        // A new screen and User for each test, so lastEvent, lastArgs and the recorded intents
        // never carry over from an earlier test.
        screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        user = new User(screen);
    }

    /**
     * A returned path must name a non-empty file directly inside a "file-picker" folder whose
     * parent is "Pictures", the folder ExampleRun lists under the app's external pictures
     * directory.
     */
    private static void assertCachedCopy(Object path) {
        File file = new File((String) path);
        assertTrue(file.length() > 0);
        assertEquals("file-picker", file.getParentFile().getName());
        assertEquals("Pictures", file.getParentFile().getParentFile().getName());
    }

    @Test
    public void singleImageIsCopiedIntoTheCacheAndReturned() throws Exception {
        screen.picker.singleImagePicker();
        user.open();
        // The request the screen started carries this "type" extra; getIntExtra falls back to 0,
        // so a missing extra fails the check.
        assertEquals(32161654, user.request.getIntExtra("type", 0));
        user.pick(new Intent().setData(User.image(screen, "one.png", 40, 30)));
        assertEquals("onSingleImage", screen.lastEvent);
        assertCachedCopy(screen.lastArgs[0]);

        // Below API 26 the copy is written too.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so it is set through reflection, and cacheImagePath is called
        // directly on the opened picker's helper with a second image.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            assertCachedCopy(user.picker.pathHelper.cacheImagePath(User.image(screen, "two.png", 40, 30)));
        } finally {
            // Restored in finally, so later code in the same run sees the real level even when the
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void multipleImagesAreCopiedOnTheWorkerAndReturned() throws Exception {
        screen.picker.multipleImagePicker();
        user.open();
        // The picker starts a chooser that wraps the GET_CONTENT request in EXTRA_INTENT;
        // ALLOW_MULTIPLE must be set on that inner intent.
        Intent getContent = user.chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(getContent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        user.pick(User.clip(User.image(screen, "a.png", 10, 10), User.image(screen, "b.png", 20, 20),
                User.image(screen, "c.png", 30, 30)));
        assertEquals("onMultipleImage", screen.lastEvent);
        List paths = (List) screen.lastArgs[0];
        assertEquals(3, paths.size());
        for (Object path : paths) {
            assertCachedCopy(path);
        }
    }

    @Test
    public void cancelledChooserGivesOnError() throws Exception {
        screen.picker.singleImagePicker();
        user.open();
        // User turns null data into RESULT_CANCELED, so this checks that a cancelled chooser ends
        // in onError.
        user.pick(null);
        assertEquals("onError", screen.lastEvent);
    }

    @Test
    public void showImageShowsThePickedImage() throws Exception {
        screen.picker.singleImagePicker();
        user.open();
        user.pick(new Intent().setData(User.image(screen, "one.png", 40, 30)));
        // ExampleScreen shows each single pick in its Image, so the view's bitmap must have the
        // PNG's 40 by 30 size.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.image.getView()).getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        // Calls ShowImage with no Image; the test passes only if this returns without throwing.
        screen.picker.ShowImage(null, (String) screen.lastArgs[0]);
    }

    @Test
    public void liveTestingStartsNothing() {
        // On the companion screen the picker starts no activity and shows only a toast.
        ReplForm repl = Robolectric.buildActivity(ReplForm.class).setup().get();
        new PhotoPicker(repl).multipleImagePicker();
        assertNull(shadowOf(repl).getNextStartedActivity());
        assertEquals("Live Testing Not Support", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialDialogShowsAfterARequestAndExitFinishesTheScreen() {
        screen.picker.singleImagePicker();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so leaving it needs one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Extension Licence", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Photo Picker"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's button handling goes through the main looper, so idling it lets the exit
        // take effect before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
