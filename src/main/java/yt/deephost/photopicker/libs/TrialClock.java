/*
 * Compares the app's first-install time plus a random delay with the current time, and calls the
 * listener synchronously from the constructor once that moment has passed. Nothing is scheduled,
 * so the check happens only when an instance is created.
 */
package yt.deephost.photopicker.libs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

public final class TrialClock {
    private final int delay;
    private final Context context;

    // Calls the listener once a random grace period after the first install has passed.
    public TrialClock(Context context, TrialListener trialListener) {
        this.context = context;

        // nextInt(0x493e1) yields 0 to 0x493e0 inclusive, so the delay spans 0x493e0 to twice
        // that, in the milliseconds used by firstInstallTime.
        delay = new Random().nextInt(0x493e1) + 0x493e0;
        
        long trialExpirationTime = getInstallTime() + delay;

        if(!(System.currentTimeMillis() < trialExpirationTime) && trialListener != null) {
            trialListener.onTrialExpired();
            return;
        }
    }

    private long getInstallTime() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            // If the package lookup fails, the install time is taken as now, so the deadline lies
            // in the future and the listener is not called.
            return System.currentTimeMillis();
        }
    }
}
