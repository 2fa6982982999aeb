/*
 * Holds an activity and a title; FinishOnClickListener reads the activity.
 */
package yt.deephost.photopicker.libs;

import android.app.Activity;

public final class DialogParams {
    Activity activity;
    String title;
    
    public DialogParams(Activity activity,String title){
        this.activity=activity;
        this.title=title;
    }
}
