/*
 * Receives the parsed single-image result, logs the path under the picker's logTag, then forwards
 * it, or an error, to the picker's event methods.
 */
package yt.deephost.photopicker.libs;

import android.util.Log;

import yt.deephost.picker.ImagePicker;

final class SingleImageCallback implements ImagePicker.SingleImageListener{
    
    private SingleImageResultListener outer;
    
    SingleImageCallback(SingleImageResultListener outer){
        this.outer=outer;
    }
    
    @Override
    public void onSingleImage(String path) {
        Log.i(outer.picker.logTag,"onSingleImage: "+path);
        outer.picker.self.onSingleImage(path);
    }

    @Override
    public void onError() {
        outer.picker.self.onError();
    }
}
