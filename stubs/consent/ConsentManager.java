// Stands in for the user messaging platform's ConsentInformation. No consent server is reached here:
// an info update succeeds with consent not required (status 1) and ads allowed; a form, if asked for,
// loads and is dismissed with no error when shown.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import consentui.FormLoadListener;
import java.util.concurrent.atomic.AtomicReference;
import listeners.ErrorListener;

public final class ConsentManager {
    public static final class FormSource {
        public final AtomicReference<LoadedForm> formRef = new AtomicReference<>();
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(Context context) {
            preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        }
    }

    private static ConsentManager instance;

    public final Object lock = new Object();
    public boolean ready;
    public final FormSource formSource = new FormSource();
    public final Storage storage;

    private ConsentManager(Context context) {
        storage = new Storage(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onSuccess, ErrorListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            storage.preferences.edit().putInt("consent_status", 1).apply();
            synchronized (lock) {
                ready = true;
            }
            onSuccess.run();
        });
    }

    public void loadForm(Activity activity, FormLoadListener onLoaded, ErrorListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadedForm form = new LoadedForm(this);
            formSource.formRef.set(form);
            onLoaded.onFormLoaded(form);
        });
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained */
    public int getState() {
        synchronized (lock) {
            return ready ? storage.preferences.getInt("consent_status", 0) : 0;
        }
    }

    public boolean canRequestAds() {
        int state = getState();
        return state == 1 || state == 3;
    }
}
