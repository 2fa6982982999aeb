/*
 * Activity result listener registered by PhotoPicker.singleImagePicker; it turns the returned
 * Intent into one image path through ImagePicker and SingleImageCallback.
 */
package yt.deephost.photopicker.libs;

import android.content.Intent;

import com.google.appinventor.components.runtime.ActivityResultListener;

import yt.deephost.photopicker.PhotoPicker;
import yt.deephost.picker.ImagePicker;

public final class SingleImageResultListener implements ActivityResultListener{
    
    final PhotoPicker picker;
    public SingleImageResultListener(PhotoPicker picker){
        this.picker=picker;
    }
    
    @Override
    public void resultReturned(int requestCode, int resultCode, Intent data) {
        // Only the Intent is checked: requestCode and resultCode are not read, and a null Intent
        // fires onError.
        if(data != null){
            new ImagePicker()
            .singleImages(data,new SingleImageCallback(this));
        }else{
            picker.self.onError();
        }
    }
}
