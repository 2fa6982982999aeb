/*
 * Receives the parsed multiple-image result, logs each path under the picker's logTag, then
 * forwards the list, or an error, to the picker's event methods.
 */
package yt.deephost.photopicker.libs;

import android.util.Log;

import java.util.List;

import yt.deephost.picker.ImagePicker;

final class MultipleImageCallback implements ImagePicker.MultipleImageListener{
    
    private MultipleImageResultListener outer;

    MultipleImageCallback(MultipleImageResultListener outer) {
        this.outer = outer;
    }

    @Override
    public void onMultipleImage(List images) {
        // Each element is cast to String, so a non-String element throws ClassCastException before
        // the event fires.
        for(String path : (List<String>) images){
            Log.i(outer.picker.logTag,"onMultipleImage : "+ path);
        }
        outer.picker.self.onMultipleImage(images);
    }

    @Override
    public void onError() {
        outer.picker.self.onError();
    }
}
