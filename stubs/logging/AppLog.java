// Stand-in for Firebase In-App Messaging's Logging helper.
package logging;

import android.util.Log;

public final class AppLog {
    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
