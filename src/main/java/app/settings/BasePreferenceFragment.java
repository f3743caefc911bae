/*
 * Base for preference screens that share one preferences store: onCreate registers a separate
 * PrefChangeListener against getSharedPreferences, and onDestroy unregisters it from the same
 * store. Every resource added through addPreferencesFromResource is styled after it is inflated.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import prefs.PreferenceStyler;
import app.dialogs.ActiveDialogHolder;

public abstract class BasePreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Kept in a field so the registered object stays reachable and the same instance can be
     * unregistered in onDestroy; it is null until onCreate runs.
     */
    public PrefChangeListener listener;

    public final SharedPreferences getSharedPreferences() {
        return ActiveDialogHolder.getPreferences(getActivity());
    }

    public final void addPreferencesFromResource(int id) {
        super.addPreferencesFromResource(id);
        PreferenceStyler.style(getPreferenceScreen());
    }

    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 24 the preference manager uses device-protected storage, which can be read
        // before the user unlocks the device.
        if (Build.VERSION.SDK_INT >= 24) {
            getPreferenceManager().setStorageDeviceProtected();
        }
        listener = new PrefChangeListener(this);
        getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    
    public final void onDestroy() {
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
        super.onDestroy();
    }

    
    /**
     * Hook for subclasses; PrefChangeListener calls it only once the fragment has an activity and
     * a screen.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
