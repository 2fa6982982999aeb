/*
 * Dialog button listener that finishes the activity held in its DialogParams, whichever button was
 * clicked.
 */
package yt.deephost.photopicker.libs;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    
    private DialogParams params;
    
    FinishOnClickListener(DialogParams params){
        this.params=params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        params.activity.finish();
    }
    
}
