/*
 * Activity that launches the system chooser for images and turns the selection into cached JPEG
 * file paths, returned through setResult. A single image is cached synchronously and returned as
 * "path" under the single-picker code. Several images are handed to a TaskManager, whose listener
 * returns them under the multiple-picker code and finishes the activity.
 */
package yt.deephost.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import yt.deephost.photopicker.libs.PickerResultListener;

public class ActivityPicker extends Activity {

    public FilePathHelper pathHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launcher's "type" extra selects the mode and doubles as the request code; when it is
        // absent, single selection is used.
        int type = new Bundle(getIntent().getExtras()).getInt("type", RequestCode.SINGLE_PICKER_CODE);
        
        // Creating the helper empties the cache folder, so files from earlier picks are removed on
        // each launch.
        pathHelper = new FilePathHelper(this);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        if (type == RequestCode.MULTIPLE_PICKER_CODE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getClipData() != null) 
            { 

                // A ClipData with one item is treated like a single pick and returned under the
                // single-picker code.
                if(data.getClipData().getItemCount() == 1) 
                {

                    Uri uri = data.getClipData().getItemAt(0).getUri();
                    if (uri != null) {
                        setResult(RequestCode.SINGLE_PICKER_CODE, new Intent().putExtra("path", pathHelper.cacheImagePath(uri)));
                        finish();
                        return; 
                    }
                } 
                else if (data.getClipData().getItemCount() > 1) 
                {
                    // Returns without finishing, because PickerResultListener finishes the
                    // activity once caching completes.
                    new TaskManager(this).async(data, new PickerResultListener(this));
                    return; 
                }
            } 
            else if (data.getData() != null) 
            {
                Uri uri = data.getData();
                if (uri != null) {
                    setResult(RequestCode.SINGLE_PICKER_CODE, new Intent().putExtra("path", pathHelper.cacheImagePath(uri)));
                }
            }
        }
        
        // Reached after a single pick through getData, a null URI in a one-item ClipData, an empty
        // ClipData, or a cancellation; in the last three cases no result has been set.
        finish();
    }
}
