/*
 * Marker type; its public constructor ignores the byte and calls the private one.
 */
package yt.deephost.photopicker.libs;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(byte marker) {
        this();
    }
}
