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

/**
 * kind selects the behaviour for each interface method. Any kind not listed in a method's switch
 * gets that method's default branch.
 */
public final class CallbackDispatcher implements ProvidedListener, ComponentFactory, Operator, InstallationListener, TabLayoutMediator.TabConfigurationStrategy, ResultListener, EventListener, StatusListener, ErrorListener, SuccessListener, CompletionListener {
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    public static void logConsentError(ConsentError consentError) {
        Log.e("TAGSplashConsentDi_2", consentError.code + ": " + consentError.debugMessage);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tabList, int i) {
        switch (this.kind) {
            case 14:
                if (i == 0) {
                    tabList.setText("Themes");
                }
                if (i == 1) {
                    tabList.setText("Customize");
                    return;
                }
                return;
            case 17:
                if (i == 0) {
                    tabList.setText("Bios");
                }
                if (i == 1) {
                    tabList.setText("Compose");
                    return;
                }
                return;
            default:
                if (i == 0) {
                    tabList.setText("All Fonts");
                }
                if (i == 1) {
                    tabList.setText("Favourites");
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
    public Object apply(Object obj) {
        switch (this.kind) {
            case 24:
                return ((ConfigHolder) obj).getConfig();
            case 25:
                List list = (List) obj;
                // A null list is rejected here, before the observable is built.
                Preconditions.requireNonNull(list, "source is null");
                return new ListObservable(list);
            default:
                return ((DataSource) obj).getData();
        }
    }

    @Override
    public boolean invert(Object obj) {
        // A null argument throws NullPointerException on unboxing.
        return !((Boolean) obj).booleanValue();
    }

    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 20:
                Log.e("FIAM.Headless", "Impression store write failure");
                break;
            case 22:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
            case 27:
                AppLog.info("Event Triggered: " + ((String) obj));
                break;
            // Any kind other than 20, 22 and 27 expects a Boolean.
            default:
                AppLog.debug("App foreground rate limited ? : " + ((Boolean) obj));
                break;
        }
    }

    @Override
    public void onInstallationId(Object obj) {
        AppLog.debug("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 1:
                // Each of kinds 1 to 3 returns a different ExecutorsRegistrar pool.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                // Kind 4 returns the direct executor, not a scheduled pool.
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
    public void subscribe(Emitter emittert, Payload payload) {
        switch (this.kind) {
            case 5:
                emittert.onNext(payload);
                return;
            case 6:
                emittert.onError(payload);
                return;
            case 7:
                emittert.onSuccess(payload);
                return;
            case 8:
                emittert.cancel();
                return;
            // Every kind other than 5 to 8 completes the emitter.
            default:
                emittert.onComplete();
                return;
        }
    }

    @Override
    public void onConsentFailure(ConsentError consentError) {
        Log.e("TAGSplashConsentDi_3", consentError.code + ": " + consentError.debugMessage);
    }
}
