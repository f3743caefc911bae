/*
 * Reacts to a loaded consent form. It reads the consent manager's ready flag under its lock and
 * treats the stored consent_status as 0 until the manager is ready. It shows the form only for
 * status 2, with a ConsentCallback in mode 1 that requests consent info again when the form
 * finishes.
 */
package app.ui;

import android.app.Activity;

import com.bratero.stylishfontsapp.Activities.SplashActivity;

import consent.ConsentManager;
import consent.LoadedForm;

import consentui.FormLoadListener;

/**
 * Called once the consent form is loaded; shows it when the stored consent status is 2.
 */
public final class ConsentInitListener implements FormLoadListener
{
    public final SplashActivity activity;
    public final Activity host;
    public final ConsentManager consent;

    public ConsentInitListener(SplashActivity activity, Activity host, ConsentManager consent) {
        this.activity = activity;
        this.host = host;
        this.consent = consent;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public ConsentInitListener(SplashActivity activity, ConsentManager consent, Activity host) {
        this.activity = activity;
        this.consent = consent;
        this.host = host;
    }

    @Override
    public void onFormLoaded(LoadedForm form) {
        boolean ready;
        synchronized (consent.lock) {
            ready = consent.ready;
        }
        int consentStatus;
        if (ready) {
            consentStatus = consent.storage.preferences.getInt("consent_status", 0);
        } else {
            // Before the manager is ready the preferences are not read, so the form stays hidden.
            consentStatus = 0;
        }
        if (consentStatus == 2) {
            form.show(host, new ConsentCallback(activity, consent, host, 1));
        }
    }
}
