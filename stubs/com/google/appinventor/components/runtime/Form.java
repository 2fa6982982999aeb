/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * An App Inventor screen: an activity that is its own container. It hands each activity result to
 * the listener registered for that request code, and each event to dispatchEvent, where a screen
 * handles it.
 */
public class Form extends Activity implements ComponentContainer {
    private final SparseArray<ActivityResultListener> resultListeners = new SparseArray<>();
    private int nextRequestCode = 1;

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    public int registerForActivityResult(ActivityResultListener listener) {
        int requestCode = nextRequestCode++;
        resultListeners.put(requestCode, listener);
        return requestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultListener listener = resultListeners.get(requestCode);
        if (listener != null) {
            listener.resultReturned(requestCode, resultCode, data);
        }
    }

    public String getAssetPathForExtension(Component component, String asset) {
        // The component is ignored here; App Inventor's Form builds the path from the component's
        // extension.
        return "file:///android_asset/" + asset;
    }

    /**
     * Handles an event of a component made on this screen; a screen with no handler ignores it.
     */
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
        return false;
    }
}
