// Stands in for Google Mobile Ads' logger; it writes to the Android log.
package M2;

import android.util.Log;

public final class h_2 {
    public static void d(String msg) {
        Log.d("Ads", msg);
    }

    public static void g(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void j(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
