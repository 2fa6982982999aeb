/*
 * Checks ImagePicker's filtering of returned paths, and ActivityPicker's clearing of its cache
 * folder and its answer for a one-image pick.
 */
package yt.deephost.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yt.deephost.photopicker.example.ExampleScreen;
import yt.deephost.photopicker.example.User;

@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest {

    /** Records what ImagePicker hands on. */
    private static final class Events implements ImagePicker.SingleImageListener, ImagePicker.MultipleImageListener {
        /**
         * Each callback appends in order, and an error is recorded as the string "error", so one
         * list equality checks every outcome.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onSingleImage(String image_path) {
            got.add(image_path);
        }

        @Override
        public void onMultipleImage(List images_path) {
            got.add(images_path);
        }

        @Override
        public void onError() {
            got.add("error");
        }
    }

    @Test
    public void imagePickerPassesOnlyFilesThatExist() throws Exception {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        String existing = User.image(screen, "a.png", 5, 5).getPath();
        Events events = new Events();
        // A single path to a missing file gives onError.
        new ImagePicker().singleImages(new Intent().putExtra("path", "/no/such.jpg"), events);
        // A count of 0 gives onError rather than an empty list.
        new ImagePicker().multipleImages(new Intent().putExtra("size", 0), events);
        // Of two paths only the existing one is passed on, so the list holds just that path.
        new ImagePicker().multipleImages(new Intent().putExtra("size", 2)
                .putExtra("path_0", "/no/such.jpg").putExtra("path_1", existing), events);
        assertEquals(List.of("error", "error", List.of(existing)), events.got);
    }

    @Test
    public void oneItemClipComesBackAsASingleResultAndStartingWipesTheCache() throws Exception {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        // A file left in the cache folder from earlier, which opening the picker must remove.
        File stale = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "file-picker/stale.jpg");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());
        screen.picker.multipleImagePicker();
        User user = new User(screen);
        user.open();
        // User.open builds the ActivityPicker, so the folder is cleared by then, before any pick
        // is answered.
        assertFalse(stale.exists());
        user.pick(User.clip(User.image(screen, "a.png", 5, 5)));
        // A clip with one item is answered as a single pick, with its path in the "path" extra.
        assertEquals(RequestCode.SINGLE_PICKER_CODE, shadowOf(user.picker).getResultCode());
        assertTrue(new File(shadowOf(user.picker).getResultIntent().getStringExtra("path")).exists());
    }
}
