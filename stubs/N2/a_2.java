// Stands in for Google Mobile Ads' full-screen ads (InterstitialAd, and the app-open ad). No ad network
// is reached here: a load ends in onAdLoaded, on the main thread, with an empty placeholder ad, and
// showing it reports shown and then dismissed at once.
package N2;

import adsapi.AdLoadRequest;
import adsapi.FullScreenCallback;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import errors.AdLoadError;

public class a_2 {
    /** The load callback of a full-screen ad. */
    public abstract static class LoadCallback {
        public void onAdLoaded(a_2 ad) {
        }

        public void onAdFailedToLoad(AdLoadError error) {
        }
    }

    public FullScreenCallback callback;

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** InterstitialAd.load */
    public static void a(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        deliver(callback);
    }

    public static void deliver(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new a_2()));
    }

    /** show */
    public void b(Activity activity) {
        // With no callback nothing happens here; the real show still displays the ad and only
        // reports nothing.
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
