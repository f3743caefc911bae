/*
 * Registers itself for activity lifecycle callbacks on construction and counts started activities
 * to detect a return to the foreground. It acts only on the start that takes the count from 0 to
 * 1, and only when neither showing nor interstitialBlocked is set. With an ad stored, it gives the
 * ad an AdCallback in mode 2 and calls its b with the activity. With none stored, loadAd builds an
 * i6_2 from the app-open unit id and a RequestBuilder(1) request, passes this as the callback and
 * calls a().
 */
package ads;

import com.bratero.stylishfontsapp.R;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import N2.a_2;
import adsapi.AdLoadRequest;
import app.ui.AdCallback;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.google.android.gms.internal.ads.i6_2;
import requests.RequestBuilder;

/**
 * App-open ads: when the app comes back to the foreground, the loaded ad is shown over the current
 * activity (AdCallback mode 2 tracks it); with none loaded, one is requested for next time.
 */
public final class AppOpenManager extends a_2.LoadCallback implements Application.ActivityLifecycleCallbacks {
    public static boolean showing = false;
    public final Application app;
    public a_2 loadedAd;
    /**
     * Started minus stopped activities, so 0 means none is on screen.
     */
    private int startedActivities;

    public AppOpenManager(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        new i6_2(app, app.getString(R.string.app_open_ad_unit_id), new AdLoadRequest(new RequestBuilder(1)).request, 1, this).a();
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        loadedAd = ad;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so only the first start after every activity
        // has stopped gets past it; moving between activities shows nothing.
        if (startedActivities++ > 0 || showing || AppControllerZ.interstitialBlocked) {
            return;
        }
        if (loadedAd == null) {
            loadAd();
        } else {
            loadedAd.setFullScreenCallback(new AdCallback(this, 2));
            loadedAd.b(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
