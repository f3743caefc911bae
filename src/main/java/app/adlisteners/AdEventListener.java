/*
 * Both callbacks only write a debug log under TAG712 and change no state; the failure log includes
 * the error's message.
 */
package app.adlisteners;

import android.util.Log;

import ads.NativeAdListener;
import errors.AdLoadError;

/**
 * The banner's ad listener (AppControllerZ.createBannerAd): it logs how a load ended. The native
 * template listener builds on it.
 */
public class AdEventListener extends NativeAdListener {

    @Override
    public void onAdLoaded() {
        Log.d("TAG712", "The banner ad loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Log.d("TAG712", "The banner ad failed to load: " + error.message);
    }
}
