/*
 * Adds exception to throwable as a suppressed exception by invoking the Method held in
 * ThrowableMethods.addSuppressedMethod, and does nothing when that field is null.
 */
package yt.deephost.photopicker.libs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ThrowableUtil {

    public static void addSuppressed(Throwable throwable, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        Preconditions.checkNotNullParameter(throwable, "cause");
        Preconditions.checkNotNullParameter(exception, "exception");
        Method method = ThrowableMethods.addSuppressedMethod;
        if (method == null) {
            return;
        }
        method.invoke(throwable, exception);
    }
}
