/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * What a component is made on: the screen and its activity.
 */
public interface ComponentContainer {
    Activity $context();

    Form $form();
}
