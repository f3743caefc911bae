/*
 * Handles the clicks of CustomizeKbdActivity by an action code fixed at construction: 0 goes back,
 * 1 shows the pending interstitial, and any other value saves the custom keyboard theme. Saving
 * reads the activity's static pending choices, writes each non-null one to the activity's
 * preferences, then sets them all to null so the same choices are not written again.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;

import app.keyboard.KeyboardRefresher;
import keyboard.ThemeSettingsStore;

/**
 * click handler for the ui in CustomizeKbdActivity
 */
public final class CustomizeKbdClickListener implements View.OnClickListener
{
    public final int action;
    public final CustomizeKbdActivity activity;

    public CustomizeKbdClickListener(CustomizeKbdActivity context, int action) {
        this.action = action;
        activity = context;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // back event
                activity.onBackPressed();
                break;
            case 1:
                // advertisement
                if (activity.handler != null && activity.showAdRunnable != null) {
                    activity.handler.postDelayed(activity.showAdRunnable, 1000L);
                }
                activity.adPending = false;
                AppControllerZ.showInterstitial(activity.self);
                activity.lottieView.setVisibility(View.GONE);
                break;
            default:
                KeyboardRefresher.refresh();
                // A background color and a background image exclude each other: storing one
                // removes the other's key, so if both are pending the image, written second, is
                // what remains.
                if (CustomizeKbdActivity.customBackgroundId != null) {
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putInt("pref_keyboard_color", CustomizeKbdActivity.customBackgroundId).apply();
                    activity.preferences.edit().remove("pref_kbd_bg_uri").apply();
                }
                if (CustomizeKbdActivity.customImageUri != null) {
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("pref_kbd_bg_uri", CustomizeKbdActivity.customImageUri).apply();
                    activity.preferences.edit().remove("pref_keyboard_color").apply();
                }

                if (CustomizeKbdActivity.customColorId != null) {
                    ThemeSettingsStore themeSettingsStore = ThemeSettingsStore.forContext(activity.selfContext);
                    int themeMode = themeSettingsStore.themeId;
                    // Theme ids 3 and 4 are replaced by theme "2" before the key text color is
                    // stored; this key holds the id as a string.
                    if (themeMode == 3 || themeMode == 4) {
                        activity.preferences.edit().putString("pref_keyboard_theme_20220914", Integer.toString(2)).apply();
                    }
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putInt("pref_key_text_color", CustomizeKbdActivity.customColorId).apply();
                }
                // The key background color is stored whatever the other choices are.
                if (CustomizeKbdActivity.customKeyId != null) {
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putInt("pref_key_bg_color", CustomizeKbdActivity.customKeyId).apply();
                }

                System.out.println("mmmmmmmmmmmmmop001-=" + CustomizeKbdActivity.customBackgroundId + ":" + CustomizeKbdActivity.customImageUri);
                // Saved: nothing is left pending for Back to warn of or a later Save to write again.
                CustomizeKbdActivity.customBackgroundId = CustomizeKbdActivity.customColorId = CustomizeKbdActivity.customKeyId = null;
                CustomizeKbdActivity.customImageUri = null;

                // This message is shown even when no choice was pending and nothing was written.
                activity.showMessage("Succeed! Custom Theme Applied");
                break;
        }
    }
}
