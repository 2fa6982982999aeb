/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.ImageView;

/**
 * A visible component that shows a picture in an ImageView.
 */
public class Image implements Component {
    private final ImageView view;

    public Image(ComponentContainer container) {
        // Unlike App Inventor's Image, this stub never adds its view to the container.
        view = new ImageView(container.$context());
    }

    public View getView() {
        return view;
    }
}
