/*
 * Moves the default SharedPreferences file from one storage context to another, once.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Moves the default preferences into device-protected storage (AppControllerZ.onCreate, API 24+),
 * so that the keyboard can read them before the user unlocks the device.
 */
public final class PrefsMigrator {

    /** False when the move failed. Nothing is moved once the destination holds preferences. */
    public static boolean migrate(Context dest, Context src) {
        String name = PreferenceManager.getDefaultSharedPreferencesName(src);
        // A non-empty destination counts as already moved and reports success, so repeated calls
        // never overwrite the settings there.
        if (!dest.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().isEmpty()) {
            return true;
        }
        // The platform's boolean result is passed straight back to the caller.
        return dest.moveSharedPreferencesFrom(src, name);
    }
}
