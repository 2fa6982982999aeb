package yt.deephost.photopicker.example;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;

import java.util.Arrays;

import yt.deephost.photopicker.PhotoPicker;

/**
 * The App Inventor app's part: a screen with a PhotoPicker and an Image. It shows each single pick
 * in the Image and prints every event it gets.
 */
public class ExampleScreen extends Form {
    public PhotoPicker picker;
    public Image image;
    public String lastEvent;
    public Object[] lastArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = new PhotoPicker(this);
        image = new Image(this);
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
        System.out.println(eventName + " " + Arrays.deepToString(args));
        lastEvent = eventName;
        // Tests read lastEvent and lastArgs to see what the picker sent last.
        lastArgs = args;
        if (eventName.equals("onSingleImage")) {
            // Only single picks are shown; args[0] is the path of the cached copy.
            picker.ShowImage(image, (String) args[0]);
        }
        return true;
    }
}
