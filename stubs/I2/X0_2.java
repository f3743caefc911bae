// Stands in for Google Mobile Ads' AdListener wrapper of a loader.
package I2;

import ads.NativeAdListener;

public final class X0_2 {
    public final NativeAdListener a;

    public X0_2(NativeAdListener listener) {
        a = listener;
    }
}
