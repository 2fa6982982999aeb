/*
 * Activity result listener registered by PhotoPicker.multipleImagePicker; it turns the returned
 * Intent into image paths through ImagePicker and MultipleImageCallback.
 */
package yt.deephost.photopicker.libs;

import android.content.Intent;

import com.google.appinventor.components.runtime.ActivityResultListener;

import yt.deephost.photopicker.PhotoPicker;
import yt.deephost.picker.ImagePicker;

public final class MultipleImageResultListener implements ActivityResultListener{
    final PhotoPicker picker;

    public MultipleImageResultListener(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void resultReturned(int requestCode, int resultCode, Intent data) {
        // Only the Intent is checked: requestCode and resultCode are not read, and a null Intent
        // fires onError.
        if(data != null){
            new ImagePicker()
            .multipleImages(data,new MultipleImageCallback(this));
        }else{
            picker.self.onError();
        }
    }
}
