// Stands in for Google Mobile Ads' logger; it writes to the Android log.
package adsutil;

import android.util.Log;

public final class AdsLog {
    public static void debug(String msg) {
        Log.d("Ads", msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
