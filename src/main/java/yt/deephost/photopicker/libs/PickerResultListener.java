/*
 * Bridges the background image-caching task back to the picker activity. When the task completes,
 * the collected paths are set as the activity's result under the multiple-picker code, and the
 * activity finishes.
 */
package yt.deephost.photopicker.libs;

import android.content.Intent;

import yt.deephost.picker.ActivityPicker;
import yt.deephost.picker.RequestCode;
import yt.deephost.picker.TaskManager;

public final class PickerResultListener implements TaskManager.TaskListener {

    private ActivityPicker picker;

    public PickerResultListener(ActivityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onComplete(Intent result) {
        picker.setResult(RequestCode.MULTIPLE_PICKER_CODE, result);
        picker.finish();
    }
}
