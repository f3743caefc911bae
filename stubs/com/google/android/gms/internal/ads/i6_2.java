// Stands in for Google Mobile Ads' app-open ad loader. No ad network is reached here: a() ends in the
// callback's onAdLoaded, on the main thread, with an empty full-screen placeholder ad.
package com.google.android.gms.internal.ads;

import N2.a_2;
import adsclient.RequestParams;
import android.content.Context;

public final class i6_2 {
    public final Context a;
    public final String b;
    public final a_2.LoadCallback c;

    public i6_2(Context context, String adUnitId, RequestParams request, int orientation, a_2.LoadCallback callback) {
        a = context;
        b = adUnitId;
        c = callback;
    }

    public void a() {
        a_2.deliver(c);
    }
}
