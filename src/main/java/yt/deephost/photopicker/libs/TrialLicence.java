/*
 * On construction in a non-REPL form, reads the string list from the "licence.iso" asset and
 * creates a TrialClock whose listener shows a dialog naming the extension, with an Exit button.
 * The dialog appears only when the clock finds its deadline past; in the REPL no clock is created.
 */
package yt.deephost.photopicker.libs;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.List;
import java.util.Objects;

public final class TrialLicence {
    
    private String packageName;
    private DialogParams info;

    public TrialLicence(String extensionName, ComponentContainer container, Component component) {
        final Activity context = container.$context();
        final boolean isReplForm = container.$form() instanceof ReplForm;
        final List emails = new AssetEmailReader(container, component).loadEmails("licence.iso");

        // Takes the package of the activity's class, not the application id; requireNonNull throws
        // if the class has no package.
        packageName = Objects.requireNonNull(context.getClass().getPackage()).getName();
        info = new DialogParams(context, extensionName);

        if(!isReplForm) {
            for(String string : (List<String>) emails) {
                String[] allStrings = string.toLowerCase().split("@");
                if(allStrings.length>0) {
                    String domain = allStrings[0].replace(".", "_");

                    // the result of the match is not used
                    packageName.contains(domain);
                }
            }
            // The listener fires inside the TrialClock constructor on the calling thread, so any
            // dialog is shown during this constructor.
            new TrialClock(container.$context(), () -> {
                DialogParams notice = info;
                AlertDialog dialog = new AlertDialog.Builder(notice.activity).create();
                dialog.setTitle("Extension Licence");
                dialog.setMessage("You are using trial version of a " + notice.title + " extension.");
                // Because the dialog is not cancelable, back presses and outside taps cannot
                // dismiss it; Exit is the only button.
                dialog.setCancelable(false);
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new FinishOnClickListener(notice));
                dialog.show();
            });
        }
    }
}
