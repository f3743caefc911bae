/*
 * Implements PreferenceAccess over shared preferences and resources, and kind chooses how the
 * value is stored.
 */
package app.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import com.bratero.stylishfontsapp.R;

// Kind 0 stores the keyboard height as a float scale; any other kind stores a plain int.
public final class PreferenceValues implements PreferenceAccess {
    public final int kind;
    public final Resources resources;
    public final SharedPreferences preferences;

    public PreferenceValues(SharedPreferences preferences, Resources resources, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public int getDefaultHeight() {
        switch (kind) {
            case 0:
                // Kind 0 works in percent, so its default of 100 means a scale of 1.
                return Math.round(100.0F);
            default: {
                return resources.getInteger(R.integer.config_default_keyboard_height);
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {

    }

    @Override
    public void remove(String key) {
        // apply() writes asynchronously, and a later read of the removed key gets the default
        // again.
        preferences.edit().remove(key).apply();
    }

    @Override
    public String getLabel(int value) {
        switch (kind) {
            case 0:
                // Kind 0 labels a negative value as the system default and any other value as a
                // percentage.
                return value < 0 ? resources.getString(R.string.label_system_default) : resources.getString(R.string.percent_format, value);
            default:
                return resources.getString(R.string.label_float_controller, value);
        }
    }

    @Override
    public int getHeight() {
        switch (kind) {
            case 0: {
                // Example: a stored 0.85 gives 85 and a missing key gives 100; Math.round absorbs
                // float error from the multiplication.
                return Math.round(preferences.getFloat("pref_keyboard_height", 1.0F) * 100.0F);
            }
            default:
                return KeyboardPrefs.getPortraitHeight(preferences, resources);
        }
    }

    @Override
    public void putValue(int value, String sharedPrefsKey) {
        switch (kind) {
            case 0:
                // Inverse of getHeight for kind 0: 85 is stored as 0.85, the value
                // KeyboardSettings reads as keyboardHeightScale when the key is
                // pref_keyboard_height.
                preferences.edit().putFloat(sharedPrefsKey, value / 100.0F).apply();
                return;
            default:
                preferences.edit().putInt(sharedPrefsKey, value).apply();
                return;
        }
    }
}
