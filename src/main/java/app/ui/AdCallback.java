package app.ui;

import adsapi.FullScreenCallback;

import adsutil.AdsLog;

import ads.AppOpenManager;

import app.adapters.MixedAdapter;

import app.inappmessaging.PairSelectionListener;

import android.os.RemoteException;
import android.util.Log;

import checks.Checks;

import com.bratero.stylishfontsapp.Activities.SplashActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.qt;

import mediation.MediationListener;

import models.FontText;

/**
 * full-screen ad callback; the mode selects the owner the events are forwarded to
 */
public final class AdCallback extends FullScreenCallback {
    public final int mode;
    /** object the events are forwarded to */
    public final Object target;

    public AdCallback(AbstractAdViewAdapter adapter, MediationListener listener) {
        super();
        // The adapter argument is not kept. Mode 3 makes target the mediation listener.
        this.mode = 3;
        this.target = listener;
    }

    public AdCallback(Object target, int id) {
        super();
        this.mode = id;
        this.target = target;
    }

    /** called when the ad is dismissed */
    @Override
    public final void onDismissed() {
        // Modes 0 and 1 also move on or reload in onShowFailed, so the flow continues whether the
        // ad closed or never showed.
        switch(mode) {
            case 0:
                ((SplashActivity)target).openNextScreen();
                break;
            case 1:
                Log.d("TAG712","The ad was dismissed.");
                PairSelectionListener adHolder = AppControllerZ.adHolder;
                // The font dialog opens only when a holder with a font name exists; the holder
                // serves the one tap that waited on this ad, so it is cleared and a later
                // dismissal opens nothing. The next interstitial loads in any case.
                if (adHolder != null) {
                    MixedAdapter parent = (MixedAdapter) adHolder.first;
                    String fontName = ((FontText) adHolder.second).text;
                    if (fontName != null) {
                        parent.showFontDialog(parent.activity, fontName);
                    }
                    AppControllerZ.adHolder = null;
                }
                ((AppControllerZ) target).loadInterstitial();
                break;
            case 2:
                AppOpenManager manager = (AppOpenManager) target;
                // The loaded ad is cleared and showing goes back to false, which onShown set to
                // true, before a new ad is requested.
                manager.loadedAd = null;
                AppOpenManager.showing = false;
                manager.loadAd();
                break;
            default:
                // Mode 3 and any unknown mode land here, so target must be the listener given to
                // the mediation constructor.
                qt mediationListener = (qt) target;
                Checks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdClosed.");
                // A RemoteException is logged and not rethrown.
                try {
                    mediationListener.w.c();
                } catch (RemoteException e) {
                    AdsLog.error("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    /** called when the ad could not be shown */
    @Override
    public void onShowFailed() {
        // Mode 3 has no action here. Mode 2 only logs, so showing keeps its value.
        switch(mode) {
            case 0:
                ((SplashActivity)target).openNextScreen();
                break;
            case 1:
                Log.d("TAG712","The ad failed to show.");
                ((AppControllerZ) target).loadInterstitial();
                break;
            case 2:
                Log.d("AppOpenManager","Can not show ad.00");
                break;
        }
    }

    /** called when the ad is shown */
    @Override
    public void onShown() {
        switch(mode) {
            case 1:
                // The shown ad is cleared at once; a new one is loaded only after dismissal or a
                // show failure.
                AppControllerZ.interstitialAd = null;
                Log.d("TAG712","The ad was shown.");
                break;
            case 2:
                AppOpenManager.showing = true;
                break;
            case 3:
                qt mediationListener = (qt) target;
                Checks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdOpened.");
                try {
                    mediationListener.w.q();
                } catch (RemoteException e) {
                    AdsLog.error("#007 Could not call remote method.", e);
                }
                break;
        }
    }

}
