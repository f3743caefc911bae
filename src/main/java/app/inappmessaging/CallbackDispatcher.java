/*
 * Packs many one-method callbacks into one class: each instance holds a kind code fixed at
 * construction, and each callback method switches on it to pick its behaviour. The same class can
 * therefore serve as a tab labeller, a log-only success or failure handler, a mapping operator, a
 * component factory or an emitter signal. Methods that do not switch, such as invert,
 * onInstallationId and the consent loggers, act the same for every kind. A kind that matches no
 * case falls to each method's default branch, so any code still yields a defined result.
 */
package app.inappmessaging;

import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import executors.DirectExecutor;
import streams.Emitter;
import streams.Operator;
import streams.Payload;
import listeners.CompletionListener;
import listeners.ErrorListener;
import listeners.StatusListener;
import listeners.SuccessListener;
import callbacks.InstallationListener;
import container.ComponentContainer;
import events.EventListener;
import consent.ConsentError;
import observables.ListObservable;
import checks.Preconditions;
import providers.ProvidedListener;
import providers.ValueProvider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import results.ResultListener;
import logging.AppLog;
import logging.ConfigHolder;
import logging.DataSource;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class CallbackDispatcher implements ProvidedListener, ComponentFactory, Operator, InstallationListener, TabLayoutMediator.TabConfigurationStrategy, ResultListener, EventListener, StatusListener, ErrorListener, SuccessListener, CompletionListener {
    /**
     * Chosen by the caller and never changed; every switching method reads the same value, so a
     * code such as 14 means tab labels in onConfigureTab but falls to the default branch of every
     * other switch.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Logs under a different tag than onConsentFailure, so the two paths can be told apart in the
     * log; a null consentError fails with NullPointerException when its fields are read.
     */
    public static void logConsentError(ConsentError consentError) {
        Log.e("TAGSplashConsentDi_2", consentError.code + ": " + consentError.debugMessage);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 14 labels the two tabs Themes and Customize, kind 17 labels them Bios and Compose,
        // and any other kind labels them All Fonts and Favourites; a position other than 0 or 1
        // leaves the tab text unchanged.
        switch (this.kind) {
            case 14:
                if (position == 0) {
                    tab.setText("Themes");
                }
                if (position == 1) {
                    tab.setText("Customize");
                    return;
                }
                return;
            case 17:
                if (position == 0) {
                    tab.setText("Bios");
                }
                if (position == 1) {
                    tab.setText("Compose");
                    return;
                }
                return;
            default:
                if (position == 0) {
                    tab.setText("All Fonts");
                }
                if (position == 1) {
                    tab.setText("Favourites");
                    return;
                }
                return;
        }
    }

    @Override // providers.ProvidedListener
    public void onProvided(ValueProvider valueProvider) {
    }

    @Override
    public void run() {
        // Kind 21 reports the impression store write and every other kind reports the rate limiter
        // write; only success is logged here, while the matching failures are logged through
        // onResult.
        switch (this.kind) {
            case 21:
                AppLog.info("Impression store write success");
                return;
            default:
                AppLog.info("Rate limiter client write success");
                return;
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 24 reads the config from a ConfigHolder, kind 25 wraps a list in a ListObservable
        // after rejecting null, and any other kind reads data from a DataSource; input of another
        // type fails with ClassCastException.
        switch (this.kind) {
            case 24:
                return ((ConfigHolder) input).getConfig();
            case 25:
                List list = (List) input;
                Preconditions.requireNonNull(list, "source is null");
                return new ListObservable(list);
            default:
                return ((DataSource) input).getData();
        }
    }

    @Override
    public boolean invert(Object value) {
        // A null value fails on unboxing with NullPointerException, so callers must pass a real
        // Boolean.
        return !((Boolean) value).booleanValue();
    }

    @Override
    public void onResult(Object result) {
        // Kinds 20 and 22 log write failures at error level and ignore result; kind 27 expects a
        // String event name and the default branch a Boolean rate-limit flag, so a result of the
        // wrong type fails with ClassCastException.
        switch (this.kind) {
            case 20:
                Log.e("FIAM.Headless", "Impression store write failure");
                break;
            case 22:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
            case 27:
                AppLog.info("Event Triggered: " + ((String) result));
                break;
            default:
                AppLog.debug("App foreground rate limited ? : " + ((Boolean) result));
                break;
        }
    }

    @Override
    public void onInstallationId(Object installationId) {
        // Expects installationId to be a String; any other type fails with ClassCastException
        // before anything is logged.
        AppLog.debug("Starting InAppMessaging runtime with Installation ID " + ((String) installationId));
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kinds 1 to 4 ignore the container: 1, 2 and 3 read different fields of
        // ExecutorsRegistrar, and 4 returns the shared DirectExecutor; kinds 10, 11 and any other
        // kind each hand the container to a different TransportRegistrar method.
        switch (this.kind) {
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                return DirectExecutor.INSTANCE;
            case 10:
                return TransportRegistrar.c(componentContainer);
            case 11:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    @Override
    public void subscribe(Emitter emitter, Payload payload) {
        // Kinds 5, 6 and 7 forward payload to onNext, onError and onSuccess; kind 8 cancels and
        // any other kind completes, and both of those ignore payload.
        switch (this.kind) {
            case 5:
                emitter.onNext(payload);
                return;
            case 6:
                emitter.onError(payload);
                return;
            case 7:
                emitter.onSuccess(payload);
                return;
            case 8:
                emitter.cancel();
                return;
            default:
                emitter.onComplete();
                return;
        }
    }

    @Override
    public void onConsentFailure(ConsentError consentError) {
        // Same message shape as logConsentError but under its own tag, reached through the
        // listener interface rather than statically.
        Log.e("TAGSplashConsentDi_3", consentError.code + ": " + consentError.debugMessage);
    }
}
