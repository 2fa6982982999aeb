/*
 * Checks the two trial pieces: TrialClock, which calls its listener from its constructor once the
 * app's first install time is old enough, and AssetEmailReader, which yields no addresses when no
 * licence asset can be read.
 */
package yt.deephost.photopicker.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yt.deephost.photopicker.PhotoPicker;

@RunWith(RobolectricTestRunner.class)
public class TrialTest {

    @Test
    public void clockCallsTheListenerOnlyPastTheGracePeriod() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        AtomicInteger expired = new AtomicInteger();
        // The shadow package info is changed in place, so the clock reads this install time when
        // it is built.
        shadowOf(form.getPackageManager()).getInternalMutablePackageInfo(form.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        // Installed just now, so the listener is not called.
        new TrialClock(form, expired::incrementAndGet);
        assertEquals(0, expired.get());
        // Install time moved back by a fixed offset; the next clock must call the listener once,
        // bringing the count to 1.
        shadowOf(form.getPackageManager()).getInternalMutablePackageInfo(form.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - 0x927c0;
        new TrialClock(form, expired::incrementAndGet);
        assertEquals(1, expired.get());
    }

    @Test
    public void emailListIsEmptyWithNoAssetOrInTheRepl() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        // A plain screen with no such asset and the companion screen both give an empty list.
        assertTrue(new AssetEmailReader(form, new PhotoPicker(form)).loadEmails("licence.iso").isEmpty());
        ReplForm repl = Robolectric.buildActivity(ReplForm.class).setup().get();
        assertTrue(new AssetEmailReader(repl, new PhotoPicker(repl)).loadEmails("licence.iso").isEmpty());
    }
}
