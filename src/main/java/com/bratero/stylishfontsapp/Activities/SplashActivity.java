/*
 * Launch screen that settles consent before anything else. A consent info update runs first; on
 * success ConsentCallback takes over, on failure the error is logged and the app moves straight
 * on. openNextScreen is the single exit to IntroCardsActivity.
 */
package com.bratero.stylishfontsapp.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.inappmessaging.CallbackDispatcher;
import app.ui.ConsentCallback;
import app.ui.ConsentInitListener;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import consent.ConsentManager;

/**
 * Launcher. Asks for consent first (the form shows only when required), then ConsentCallback mode
 * 0 loads the app-open ad, whose dismissal or failure opens the next screen.
 */
public class SplashActivity extends MainActivity {
    public SplashActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        ConsentManager consent = ConsentManager.getInstance(this);
        consent.requestConsentInfoUpdate(this,
                () -> new ConsentCallback(this, consent, this, 0).handleConsent(null),
                error -> {
                    CallbackDispatcher.logConsentError(error);
                    // A failed consent update skips the form and the ad entirely.
                    openNextScreen();
                });
    }

    /** Loads the consent form; ConsentInitListener shows it when consent is required. */
    public void requestConsentInfo(Activity host, ConsentManager consent) {
        // A form load error is only logged here; this method itself never calls openNextScreen.
        consent.loadForm(host, new ConsentInitListener(this, host, consent), CallbackDispatcher::logConsentError);
    }

    /** IntroCardsActivity sends a first launch through the intro, a later one to the dashboard. */
    public void openNextScreen() {
        // Makes repeated calls, such as both an ad dismissal and a failure, a no-op after the
        // first, so IntroCardsActivity starts once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, IntroCardsActivity.class));
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
