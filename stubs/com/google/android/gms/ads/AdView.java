// Stands in for Google Mobile Ads' AdView. No ad network is reached here: a load shows the banner
// as a plain grey box of the ad size and then reports success to the listener on the main thread.
package com.google.android.gms.ads;

import C2.e_2;
import adsapi.AdLoadRequest;
import ads.NativeAdListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public e_2 adSize;
    public String adUnitId;
    public NativeAdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(e_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(NativeAdListener l) {
        listener = l;
    }

    /** loadAd: the listener set when the load ends is the one told. */
    public void a(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setMinimumHeight(Math.round((adSize != null && adSize.b > 0 ? adSize.b : 50) * getResources().getDisplayMetrics().density));
            setBackgroundColor(0xFFE0E0E0);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
