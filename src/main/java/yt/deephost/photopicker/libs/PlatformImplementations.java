package yt.deephost.photopicker.libs;

public final class PlatformImplementations {
    public static final ThrowableUtil IMPLEMENTATIONS = new ThrowableUtil();

    private PlatformImplementations() {
    }
}
