// Stands in for Google Mobile Ads' native-ad-loaded listener wrapper: a gets each loaded native ad.
package com.google.android.gms.internal.ads;

import ads.NativeAdListener;

public final class m9 {
    public final NativeAdListener a;
    public final int b;

    public m9(NativeAdListener listener, int kind) {
        a = listener;
        b = kind;
    }
}
