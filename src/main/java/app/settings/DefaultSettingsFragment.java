/*
 * Settings screen that builds its root screen in code and adds a helper entry, filled from the
 * loaded fonts, before adding the preferences from an XML resource. The helper is refreshed at
 * creation and again on resume.
 */
package app.settings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import core.FontManager;
import com.bratero.stylishfontsapp.R;

public final class DefaultSettingsFragment extends BasePreferenceFragment {
    public final LanguagesEntry screenHelper;

    {
        screenHelper = new LanguagesEntry();
    }

    public final void initPreferences(Bundle bundle) {
        // Runs BasePreferenceFragment.onCreate, so the change listener is registered and storage
        // is chosen before the screen is built.
        super.onCreate(bundle);
        Context activity = getActivity();
        // From API 24 the root uses a device-protected context, which matches the storage chosen
        // in the base class.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(Build.VERSION.SDK_INT >= 24 ? activity.createDeviceProtectedStorageContext() : activity));
        getPreferenceScreen();
        screenHelper.getClass();
        FontManager.init(activity);
        FontManager.loadFonts();
        // These helper fields are assigned before refresh() is called.
        screenHelper.fontManager = FontManager.instance;
        screenHelper.entry = new Preference(activity);
        getPreferenceScreen().addPreference(screenHelper.entry);
        screenHelper.refresh();
    }

    public final void onCreate(Bundle bundle) {
        // Must run first, because the XML preferences below are added to the screen this call
        // creates.
        initPreferences(bundle);
        addPreferencesFromResource(R.xml.pref_default_settings_fragment);
        getPreferenceScreen().setTitle("Settings");
    }

    public final void onResume() {
        super.onResume();
        // refresh() runs again on every resume, not only at creation.
        screenHelper.refresh();
    }
}
