/*
 * Stand-in for App Inventor's runtime, which no package registry here serves: only the members
 * that the extension and its example screen call.
 */
package com.google.appinventor.components.runtime;

/**
 * A component of an App Inventor screen.
 */
public interface Component {
}
