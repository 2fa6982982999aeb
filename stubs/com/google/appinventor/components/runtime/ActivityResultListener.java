/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

import android.content.Intent;

/**
 * Receives the result of an activity that a Form started for it.
 */
public interface ActivityResultListener {
    void resultReturned(int requestCode, int resultCode, Intent data);
}
