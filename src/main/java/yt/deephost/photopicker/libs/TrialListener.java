/*
 * Callback that TrialClock invokes once the trial deadline has passed.
 */
package yt.deephost.photopicker.libs;

public interface TrialListener {
    void onTrialExpired();
}
