/*
 * Ties a banner ad's visibility to its caption: the ad callbacks show or hide both views together,
 * so the title never stands over an empty slot.
 */
package dialogs;

import android.view.View;
import android.widget.TextView;

import ads.NativeAdListener;
import com.google.android.gms.ads.AdView;
import errors.AdLoadError;

/**
 * The rate dialog's banner listener: the banner and its title show once an ad loads and are hidden
 * when none does.
 */
public final class BannerTitleAdListener extends NativeAdListener {
    public final AdView adView;
    public final int kind;
    public final TextView title;

    public BannerTitleAdListener(AdView adView, int kind, TextView title) {
        this.adView = adView;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // GONE rather than INVISIBLE, so the dialog is laid out as if the banner were not there.
        adView.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
    }
}
