/*
 * Static holder shared across the app: one slot for the dialog on show and one helper for reading
 * preferences.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/** The dialog on show, and the keyboard's preferences. */
public final class ActiveDialogHolder {
    /**
     * A single static slot, so setting a second dialog here replaces the reference to the first.
     */
    public static Dialog activeDialog;

    /**
     * The default preferences, kept in device-protected storage on API 24 and above (where
     * AppControllerZ migrates them) so the keyboard can read them before the user unlocks.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createDeviceProtectedStorageContext();
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
