/*
 * Shows a loaded native ad in the given template view and makes the view visible. A load failure
 * is only logged with the error message, and the view's visibility is left as it was.
 */
package app.editor.listeners;

import android.util.Log;
import android.view.View;

import errors.AdLoadError;
import app.adlisteners.AdEventListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Cb;

public final class NativeAdListener extends AdEventListener {
    public final TemplateView adView;

    public NativeAdListener(TemplateView templateView) {
        this.adView = templateView;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        Log.e("NativeAds_Dashboard", "Failed to load Native Ads " + loadAdError.message);
    }
    @Override
    public final void onNativeAdLoaded(Cb nativeAd) {
        Log.e("NativeAds_Dashboard", "Native Ads loaded");
        // The ad is bound before the view is made visible, so the template has content when it
        // appears.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
