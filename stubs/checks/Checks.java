// Stand-in for Play services' Preconditions (checkNotNull, checkMainThread).
package checks;

import android.os.Looper;

public final class Checks {
    public static Object checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
