/*
 * Connects the ad loader's result to the splash flow. On success it attaches the given full-screen
 * callback and then calls the ad's b with the splash activity. On failure it goes straight to the
 * next screen.
 */
package app.ui;

import N2.a_2;
import com.bratero.stylishfontsapp.Activities.SplashActivity;
import errors.AdLoadError;

/**
 * The splash screen's app-open load callback: a loaded ad is shown with the given AdCallback;
 * without one the splash moves on to the next screen.
 */
public final class AppOpenLoadCallback extends a_2.LoadCallback {
    public final SplashActivity activity;
    public final AdCallback callback;

    public AppOpenLoadCallback(SplashActivity activity, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        ad.setFullScreenCallback(callback);
        ad.b(activity);
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // Nothing else happens on failure, so the splash does not wait for another attempt.
        activity.openNextScreen();
    }
}
