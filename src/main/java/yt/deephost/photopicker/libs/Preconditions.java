/*
 * Null checks that throw NullPointerException with the Preconditions frames cut from the stack
 * trace, so the trace starts at the code that passed the null, plus null-safe equality.
 */
package yt.deephost.photopicker.libs;

import java.util.Arrays;

public class Preconditions {
    private Preconditions() {
    }

    public static void requireNonNull(Object object) {
        if (object == null) {
            throw (NullPointerException) trimStackTrace(new NullPointerException());
        }
    }

    public static void requireNonNullWithMessage(Object object, String message) {
        if (object == null) {
            throw (NullPointerException) trimStackTrace(new NullPointerException(message+" must not be null"));
        }
    }

    public static void checkNotNullParameter(Object parameter, String name) {
        if (parameter == null) {
            // Frame 2 of the current thread's stack supplies the class and method names for the
            // message.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
            String className = caller.getClassName();
            String methodName = caller.getMethodName();
            throw (NullPointerException) trimStackTrace(new NullPointerException("Parameter specified as non-null is null: method "
                    + className + "." + methodName + ", parameter " + name));
        }
    }

    public static boolean areEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            // Two nulls are equal; a null and a non-null never are.
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    private static Throwable trimStackTrace(Throwable throwable) {
        return trimStackTraceAbove(throwable, Preconditions.class.getName());
    }

    /**
     * Keeps only the frames after the last one from callerClassName:
     * [Preconditions.requireNonNull, X.run, Y.main] becomes [X.run, Y.main], and with no match
     * caller stays -1, so every frame is kept.
     */
    private static Throwable trimStackTraceAbove(Throwable throwable, String callerClassName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int caller = -1;
        for (int i = 0; i < length; i++) {
            String className = stackTrace[i].getClassName();
            if (callerClassName.equals(className)) {
                caller = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, caller + 1, length));
        return throwable;
    }
}
