/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

/**
 * Hands a component's event to the Form the component was made on.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // The cast lets only nonvisible components dispatch here; App Inventor's EventDispatcher
        // takes any component.
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
