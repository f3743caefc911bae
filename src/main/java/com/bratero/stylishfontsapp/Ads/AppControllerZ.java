/*
 * Sets up the app process and serves ads to activities. onCreate picks a storage context
 * (device-protected on Android N and later, after migrating shared preferences into it) and stores
 * it in appContext. It then initialises feedback, starts the Mobile Ads settings manager once,
 * calls loadInterstitial and creates an AppOpenManager. loadInterstitial reads appContext, so it
 * only works after onCreate has assigned it. Activities call the static helpers: showInterstitial
 * shows whatever ad is held in the static interstitialAd field, while createBannerAd and
 * loadNativeAd build and request a new banner or native ad each time they run.
 */
package com.bratero.stylishfontsapp.Ads;

import app.inappmessaging.PairSelectionListener;

import C2.c_2;
import adsapi.AdLoadRequest;
import C2.e_2;

import prefs.PrefsMigrator;

import I2.D0_2;
import I2.E0_2;
import I2.F0_2;
import I2.F_2;
import I2.M0_2;
import I2.N0_2;
import I2.X0_2;
import I2.b1_2;
import I2.j_2;
import I2.n_2;
import I2.p_2;
import I2.r_2;
import I2.y0_2;
import I2.z0_2;

import M2.h_2;

import N2.a_2;

import adinit.InitCallback;

import app.adlisteners.AdEventListener;
import ads.AppOpenManager;
import adcallbacks.InterstitialLoadCallback;
import ads.NativeAdListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.bratero.stylishfontsapp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.yv;

import requests.RequestBuilder;


import core.FeedbackManager;

public class AppControllerZ extends Application {

    /**
     * Assigned from the app_name string resource in onCreate, so it is null until the Application
     * has been created.
     */
    public static String appName;

    public static PairSelectionListener adHolder;
    /**
     * While true, showInterstitial returns without showing anything or logging.
     */
    public static boolean interstitialBlocked = false;

    public static a_2 interstitialAd = null;

    /**
     * Set in onCreate; on API 24 and later it holds the device-protected storage context rather
     * than the application context.
     */
    public Context appContext;
    /**
     * Reads the ad unit id through appContext, so a call before onCreate has set that field throws
     * a NullPointerException. The load result goes to an InterstitialLoadCallback built around
     * this Application.
     */
    public final void loadInterstitial() {

        RequestBuilder delegate = new RequestBuilder(1);
        AdLoadRequest adRequest = new AdLoadRequest(delegate);

        a_2.a(this, appContext.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(this));
    }

    public static void showInterstitial(Activity activity) {
        if (!interstitialBlocked) {
            // Copied to a local so the null check and the b call use the same reference even if
            // another thread changes the static field in between.
            a_2 loadedAd = interstitialAd;
            if (loadedAd != null) {
                loadedAd.b(activity);
            } else {
                Log.d("TAG712", "The interstitial ad wasn't ready yet.");
            }
        }
    }
    public static AdView createBannerAd(Activity activity) {
        e_2 adSize;
        AdView adView = new AdView(activity);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in density-independent pixels, e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        e_2 adSize2 = e_2.i;
        yv format = M2.e_2.b;
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = activity;
        }
        Resources resources = applicationContext.getResources();
        // -1 means no usable resources, metrics or configuration were found, and in that case the
        // fixed size e_2.q is used instead of a computed one.
        int screenHeight = -1;
        if (!(resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() == null)) {
            DisplayMetrics resourceMetrics = resources.getDisplayMetrics();
            int heightPixels = resourceMetrics.heightPixels;
            float density = resourceMetrics.density;
            screenHeight = Math.round(((float) heightPixels) / density);
        }
        if (screenHeight == -1) {
            adSize = e_2.q;
        } else {
            // The height is capped at 15% of the screen height and at 90, then floored at 50, so
            // the floor wins on short screens: a screen height of 300 gives a cap of 45 but still
            // a height of 50.
            int maxHeight = Math.min(90, Math.round(((float) screenHeight) * 0.15f));
            // Each width band scales a reference size: above 655 it is 728x90, above 526 it is
            // 468x60, otherwise 320x50, with fixed heights of 81 and 68 between those bands. For
            // adWidth 392 the last branch gives round(392 / 320 * 50) = 61, which lies between 50
            // and a cap of 90, so the size becomes 392 x 61.
            int preferredHeight = adWidth > 655 ? Math.round((((float) adWidth) / 728.0f) * 90.0f) : adWidth > 632 ? 81 : adWidth > 526 ? Math.round((((float) adWidth) / 468.0f) * 60.0f) : adWidth > 432 ? 68 : Math.round((((float) adWidth) / 320.0f) * 50.0f);
            adSize = new e_2(adWidth, Math.max(Math.min(preferredHeight, maxHeight), 50));
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(R.string.ad_unit_id_banner));
        RequestBuilder delegate = new RequestBuilder(1);
        AdLoadRequest adRequest = new AdLoadRequest(delegate);

        adView.setAdListener(new AdEventListener());
        // The request is sent before the view is returned, so the caller gets a view that is
        // already loading, with the listener attached just above.
        adView.a(adRequest);
        return adView;
    }
    /**
     * Builds a new loader on every call and asks it for adCount ads in one request.
     * nativeAdCallback is registered twice, once through m9 and once through X0_2.
     */
    public static void loadNativeAd(Context context, int adCount, NativeAdListener nativeAdCallback) {
        String adUnitId = context.getString(R.string.native_ad_unit_id);
        n_2 manager = p_2.f.b;
        Ga adapterFactory = new Ga();
        j_2 nativeAdBuilder = new j_2(manager, context, adUnitId, adapterFactory);
        F_2 builder = (F_2) nativeAdBuilder.d(context, false);
        // Each registration has its own try, so a RemoteException in one is logged and the next
        // step still runs.
        try {
            builder.Y2(new m9(nativeAdCallback, 1));
        } catch (RemoteException e) {
            h_2.j("Failed to add google native ad listener", e);
        }
        try {
            builder.l1(new X0_2(nativeAdCallback));
        } catch (RemoteException e) {
            h_2.j("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        // If building fails, a loader around M0_2(new N0_2()) is used instead, so the load call
        // below always has a non-null adLoader.
        try {
            adLoader = new c_2(context, builder.b());
        } catch (RemoteException e) {
            h_2.g("Failed to build AdLoader.", e);
            adLoader = new c_2(context, new M0_2(new N0_2()));
        }
        y0_2 requestBuilder = new y0_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        z0_2 adRequest = new z0_2(requestBuilder);
        try {
            adLoader.b.k2(b1_2.a(adLoader.a, adRequest), adCount);
        } catch (RemoteException e) {
            h_2.g("Failed to load ads.", e);
        }
    }
    @Override
    public final void onCreate() {
        super.onCreate();

        Context context;
        // On API 24 and later, preferences are migrated from the application context into
        // device-protected storage. A failed migration is only logged, so startup continues on
        // that context either way.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            context = this.createDeviceProtectedStorageContext();
            if (!PrefsMigrator.migrate(context, this.getApplicationContext())) {
                Log.w("AppController_01", "Failed to migrate shared preferences.");
            }
        } else {
            context = this.getApplicationContext();

        }
        // Assigned before loadInterstitial runs at the end of this method, because that method
        // reads the ad unit id through this field.
        appContext = context;
        FeedbackManager.init(context);

        System.out.println("mmmmmmmmmmmmmmmopo001-="+interstitialBlocked);
        context.getPackageName();
        appName = context.getString(R.string.app_name);

        // Mobile Ads initialization: queue the callback and start the SDK only on the first call
        InitCallback initCallback = new InitCallback();
        F0_2 settingManager = F0_2.f();
        boolean startInitialization = false;
        // The choice is made under the lock on settingManager.a, but the initialization itself
        // runs in the block below, after that lock is released, and is guarded by settingManager.d
        // instead. Only the branch that sets b also sets startInitialization, so a later call
        // while b is true just queues its callback.
        synchronized (settingManager.a) {
            if (settingManager.b) {
                settingManager.e.add(initCallback);
            } else if (settingManager.c) {
                settingManager.d();
            } else {
                settingManager.b = true;
                settingManager.e.add(initCallback);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (settingManager.d) {
                try {
                    settingManager.a(context);
                    settingManager.f.M3(new E0_2(settingManager, 0));
                    settingManager.f.O2(new Ga());
                } catch (RemoteException e) {
                    h_2.j("MobileAdsSettingManager initialization failed", e);
                }
                // A7.a(context) is called before the condition below reads A7.ha through r_2.d.c.
                A7.a(context);
                // The first matching flag pair runs D0_2 with 0 on executor M2.c_2.a, and the
                // second runs it with 1 on M2.c_2.b. With neither, p runs on this thread, so
                // onCreate waits until it returns.
                if ((Boolean) Z7.a.t() && (Boolean) r_2.d.c.a(A7.ha)) {
                    h_2.d("Initializing on bg thread");
                    M2.c_2.a.execute(new D0_2(settingManager, context, 0));
                } else if ((Boolean) Z7.b.t() && (Boolean) r_2.d.c.a(A7.ha)) {
                    M2.c_2.b.execute(new D0_2(settingManager, context, 1));
                } else {
                    h_2.d("Initializing on calling thread");
                    settingManager.p(context);
                }
            }
        }
        loadInterstitial();
        // The new AppOpenManager is not kept in a field; it only receives this Application through
        // its constructor.
        new AppOpenManager(this);

    }

}
