// Stands in for Google Mobile Ads' AdListener together with the native-ad-loaded listener, as the
// shrunk build joins them: banners report onAdLoaded, native loaders onNativeAdLoaded.
package ads;

import com.google.android.gms.internal.ads.Cb;
import errors.AdLoadError;

public abstract class NativeAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onNativeAdLoaded(Cb ad) {
    }
}
