/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

/**
 * A component with no view, kept by the Form it was made on.
 */
public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }
}
