/*
 * Unpacks the Intent that ActivityPicker returns into file paths and reports them through listener
 * callbacks. Each path is checked with File.exists, so only files that were actually written are
 * reported.
 */
package yt.deephost.picker;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public void singleImages(Intent intent, SingleImageListener listener) {
        // A null intent, null extras or a file that does not exist all end in onError; with a null
        // listener, nothing is called at all.
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                File file = new File(data.getString("path",""));
                if (file.exists() && listener != null) {
                    listener.onSingleImage(file.getPath());
                    return;
                }
            }
        }

        if(listener != null) {
            listener.onError();    
        }
    }

    public void multipleImages(Intent intent, MultipleImageListener listener) {

        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                int size = data.getInt("size", 0);
                // A size of 0, or a missing size, reports onError rather than an empty list.
                if (size != 0) {
                    List file_path = new ArrayList();
                    for (int i = 0; i < size; i++) 
                    {
                        File file = new File(data.getString("path_" + i,""));
                        // Missing files are dropped silently, so the list can be shorter than
                        // size; for example, size 3 with one file missing gives two paths.
                        if(file.exists()) 
                        {
                            file_path.add(file.getPath());
                        }
                    }
                    if(listener != null) 
                    {
                        listener.onMultipleImage(file_path);
                        return;
                    }
                }
            }
        }
        if(listener != null) 
        {
            listener.onError();               
        }
    }

    public interface SingleImageListener {
        void onSingleImage(String image_path);
        void onError();
    }

    public interface MultipleImageListener {
        void onMultipleImage(List images_path);
        void onError();
    }
}
