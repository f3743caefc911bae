/*
 * Receives the result of an interstitial load and stores it in the static
 * AppControllerZ.interstitialAd, which all readers share. A failed load logs the error message and
 * sets that field to null, so no earlier ad stays in it after a failure.
 */
package adcallbacks;

import android.util.Log;

import N2.a_2;
import app.ui.AdCallback;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import errors.AdLoadError;

/**
 * Interstitial load callback: the loaded ad becomes AppControllerZ.interstitialAd, with AdCallback
 * mode 1 as its full-screen callback.
 */
public final class InterstitialLoadCallback extends a_2.LoadCallback {
    public final AppControllerZ app;

    public InterstitialLoadCallback(AppControllerZ app) {
        this.app = app;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        AppControllerZ.interstitialAd = ad;
        ad.setFullScreenCallback(new AdCallback(app, 1));
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Log.d("TAG712", "The interstitial ad failed to load: " + error.message);
        AppControllerZ.interstitialAd = null;
    }
}
