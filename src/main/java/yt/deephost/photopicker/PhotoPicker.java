/*
 * Non-visible App Inventor component that opens ActivityPicker so the user can choose one image or
 * several, and turns the outcome into component events. Each picker method first registers a
 * result listener with the form, which hands back a request code. It then starts ActivityPicker
 * with that code and a mode extra. When the activity returns, SingleImageResultListener or
 * MultipleImageResultListener gets the Intent, parses it through ImagePicker, and its callback
 * calls onSingleImage, onMultipleImage or onError here, which dispatch the matching events.
 * ShowImage separately decodes an image file into an Image component.
 */
package yt.deephost.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.List;

import yt.deephost.photopicker.libs.MultipleImageResultListener;
import yt.deephost.photopicker.libs.SingleImageResultListener;
import yt.deephost.photopicker.libs.TrialLicence;
import yt.deephost.picker.ActivityPicker;
import yt.deephost.picker.RequestCode;

public class PhotoPicker extends AndroidNonvisibleComponent {
    
    private final Component component;
    private final ComponentContainer container;
    /**
     * Set once in the constructor when the form is a ReplForm; while true, both pickers show a
     * toast instead of starting the activity.
     */
    private boolean liveTesting;
    private Activity activity;
    /**
     * Public so the callback classes can use it as the tag for their Log.i lines.
     */
    public String logTag = "PICK_TAG";
    /**
     * Refers to this instance; the result listeners and callbacks reach the event methods through
     * picker.self.
     */
    public PhotoPicker self;
    
    /**
     * Builds a TrialLicence from the component name, the container and this component, but only
     * when a container is set.
     */
    private void notifyPicker(){
        if(container != null){
            new TrialLicence("Photo Picker",
                    container,component);
        }
    }
    
    public PhotoPicker(ComponentContainer componentContainer){
        super(componentContainer.$form());
        self = this;
        container = componentContainer;
        component = this;
        activity = componentContainer.$context();
        if (componentContainer.$form() instanceof ReplForm) {
         liveTesting = true;
        }
    }
    
    public void singleImagePicker(){
        // Registration runs before the liveTesting check, so every call registers a listener and
        // takes a request code, even when nothing is launched.
        int requestCode = container.$form()
        .registerForActivityResult(new SingleImageResultListener(this));
        try {
         if(liveTesting)
         Toast.makeText(activity, "Live Testing Not Support", Toast.LENGTH_SHORT).show();
         else {
         Intent intent = new Intent(container.$context(),ActivityPicker.class);
         intent.putExtra("type", RequestCode.SINGLE_PICKER_CODE);
         // The result comes back to the listener registered above, because the form routes each
         // result to the listener whose request code matches.
         container.$form().startActivityForResult(intent, requestCode);
         }
        } catch(Exception exception) {
         // An exception while building or starting the intent is shown only as a short toast of
         // its message; no onError event fires.
         Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Runs on every call, whether the activity launched, the live-testing toast showed or an
        // exception was caught.
        notifyPicker();
    }
    
    public void multipleImagePicker(){
        int requestCode = container.$form()
        .registerForActivityResult(new MultipleImageResultListener(this));
        try {
         if(liveTesting)
         Toast.makeText(activity, "Live Testing Not Support", Toast.LENGTH_SHORT).show();
         else {
         Intent intent = new Intent(container.$context(),ActivityPicker.class);
         intent.putExtra("type", RequestCode.MULTIPLE_PICKER_CODE);
         container.$form().startActivityForResult(intent, requestCode);
         }
        }
        catch(Exception exception)
        {
         Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
        
        notifyPicker();
    }
    
    public void onSingleImage(String path){
        EventDispatcher.dispatchEvent(this, "onSingleImage",path);
    }

    public void onMultipleImage(List images){
        EventDispatcher.dispatchEvent(this, "onMultipleImage", images);
    }

    public void onError(){
        EventDispatcher.dispatchEvent(this, "onError");
    }
    
    public void ShowImage(final Image imageView, final String filename){
        if (imageView != null){
            // The cast assumes the Image component's view is an ImageView.
            ImageView realImageView = (ImageView)imageView.getView();
            if (null != realImageView) {
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded, so the view is then cleared rather than an error raised.
                realImageView.setImageBitmap(BitmapFactory.decodeFile(filename)); 
            }
        }
    }
}
