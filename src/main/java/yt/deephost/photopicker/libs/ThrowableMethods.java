package yt.deephost.photopicker.libs;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed, looked up by reflection. It stays null where the platform lacks it.
 */
public final class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        // Set once through a local, because a final field cannot be assigned in both try and
        // catch.
        Method method = null;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {}
        addSuppressedMethod = method;
    }

    private ThrowableMethods() {
    }
}
