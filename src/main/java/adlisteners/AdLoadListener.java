/*
 * Adds the banner view to its frame when an ad loads.
 */
package adlisteners;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.NativeAdListener;
import com.google.android.gms.ads.AdView;

/**
 * The profile maker's banner listener: the banner goes into its frame once an ad has loaded.
 */
public final class AdLoadListener extends NativeAdListener {
    public final Activity activity;
    public final FrameLayout frame;
    public final AdView adView;

    public AdLoadListener(Activity activity, FrameLayout frame, AdView adView) {
        this.activity = activity;
        this.frame = frame;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // onAdLoaded can fire again on a later load, and adding a view that already has a parent
        // would throw, so the view is added only once.
        if (adView.getParent() == null) {
            frame.addView(adView);
        }
    }
}
