/*
 * Handles the result of a consent step for SplashActivity, branching on a mode fixed at
 * construction. In mode 0 it logs any error and asks the activity to request consent info again
 * while the form reference is still set. When the consent manager allows ads, it then loads an app
 * open ad whose AdCallback, in mode 0, moves the splash to its next screen once the ad is
 * dismissed or fails to show. Any other mode, used by ConsentInitListener with 1 after a form is
 * shown, logs the consent state and requests consent info again.
 */
package app.ui;

import com.bratero.stylishfontsapp.R;
import adload.LoadRunnable;

import adsapi.AdLoadRequest;

import adsclient.FlagConfig;

import adsutil.BackgroundTasks;

import android.app.Activity;
import android.util.Log;

import checks.Checks;

import com.bratero.stylishfontsapp.Activities.SplashActivity;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.i6_2;

import consent.ConsentManager;

import errors.ConsentError;

import requests.RequestBuilder;

/**
 * Callback of the consent flow in SplashActivity.
 * Mode 0 logs a form error, requests consent info and loads the app open ad;
 * any other mode logs the consent state and requests consent info.
 */
public final class ConsentCallback
{
    /** id of the action */
    public final int mode;
    /** activity hosting the form */
    public final SplashActivity activity;
    /** consent handle */
    public final ConsentManager consent;
    /**
     * Activity passed to requestConsentInfo; the load context and the ad unit string come from
     * activity instead.
     */
    public final Activity host;

    public ConsentCallback(SplashActivity activity, ConsentManager consent, Activity host, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.consent = consent;
        this.host = host;
    }

    /**
     * Only mode 0 reads result, and a null result only skips the error log.
     */
    public final void handleConsent(ConsentError result) {
        switch (mode) {
            case 0:
                // log consent details
                if (result != null) {
                    Log.d("TAGSplashConsentDi_", result.errorCode + ": " + result.message);
                }

                // Consent info is requested again only while the form source still holds a form
                // reference.
                if (consent.formSource.formRef.get() != null) {
                    activity.requestConsentInfo(this.host, consent);
                }
                // are we allowed to load ads after obtaining consent?
                if (consent.canRequestAds()) {
                    AdCallback callback = new AdCallback(activity, 0);
                    RequestBuilder builder = new RequestBuilder(1);
                    builder.params.timeout = 5000;
                    AdLoadRequest adRequest = new AdLoadRequest(builder);
                    SplashActivity context = activity.activity;
                    String adUnitId = activity.getString(R.string.app_open_ad_unit_id);
                    AppOpenLoadCallback listener = new AppOpenLoadCallback(activity, callback);
                    Checks.checkNotNull(context, "Context cannot be null.");
                    Checks.checkNotNull(adUnitId, "adUnitId cannot be null.");
                    Checks.checkMainThread("#008 Must be called on the main UI thread.");
                    A7.a(context);
                    // When both flags are true, LoadRunnable loads the ad on the background
                    // executor; otherwise i6_2 is built and started on this thread, which the
                    // main-thread check above has required.
                    if (((Boolean) Z7.d.t()).booleanValue()
                            && ((Boolean) FlagConfig.INSTANCE.flags.get(A7.ia)).booleanValue()) {
                        BackgroundTasks.executor.execute(new LoadRunnable(context, adUnitId, adRequest, listener, 0));
                    } else {
                        i6_2 loader = new i6_2(context, adUnitId, adRequest.request, 3, listener);
                        loader.a();
                    }
                }
                break;
            default:
                // The ready flag is read under consent.lock, as in ConsentInitListener, before the
                // stored status is touched.
                boolean ready;
                synchronized (consent.lock) {
                    ready = consent.ready;
                }
                if (ready) {
                    consent.storage.preferences.getInt("consent_status", 0);
                }

                Log.d("TAGSplashConsentDi_", "phase 3 - " + consent.getState());

                // This call is made whatever ready is, so each callback not in mode 0 requests
                // consent info again.
                activity.requestConsentInfo(this.host, consent);

                break;
        }
    }

}
