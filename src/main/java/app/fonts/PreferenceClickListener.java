/*
 * Handles a button tap in a keyboard-settings dialog. In mode 0 it writes one preference back to
 * its default. In mode 1 it saves the value the user chose in a SettingsFragment, whose pending
 * fields are filled by SliderChangeListener. In both modes it reports the option number and a
 * display summary through the PreferenceValueCallback and dismisses the dialog. Each constructor
 * sets mode together with the type stored in target, so the casts in onClick match the constructor
 * that was used.
 */
package app.fonts;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import app.callbacks.PreferenceValueCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.settings.KeyboardPrefs;
import app.util.ResourceUtils;

import com.bratero.stylishfontsapp.R;

public final class PreferenceClickListener implements View.OnClickListener {
    // 0: restore the default value, 1: store the value picked in the fragment
    public final int mode;
    public final Object target;
    // 1: vibration duration, 2: sound volume, 3: long-press timeout, 4: keyboard height
    public final int value;
    public final SharedPreferences prefs;
    public final PreferenceValueCallback callback;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The reset path dismisses first, so the dialog also closes for an option outside
                // 1–4; such an option then returns without calling the callback.
                dialog.dismiss();
                Activity context = (Activity) target;
                int option = value;
                // Options 1 and 2 keep this summary, while options 3 and 4 replace it with the
                // restored number.
                String summary = "System Default";
                if (option != 1) {
                    if (option != 2) {
                        if (option != 3) {
                            if (option != 4) {
                                return;
                            }
                            // Height is a scale factor, so the default of 1.0 is shown as "100 %".
                            prefs.edit().putFloat("pref_keyboard_height", 1.0F).apply();
                            summary = "100 %";
                        } else {
                            Resources resources = context.getResources();
                            // The default timeout comes from an integer resource; a value of 300
                            // would be stored and shown as "300 ms".
                            int longPressTimeout = resources.getInteger(R.integer.default_longpress_timeout);
                            prefs.edit().putInt("pref_key_longpress_timeout", longPressTimeout).apply();
                            summary = longPressTimeout + " ms";
                        }
                    } else {
                        // Looks up the default volume in a resource array, falling back to
                        // KeyboardPrefs.DEFAULT_SOUND_VOLUME, then parses the string as a float; a
                        // non-numeric entry throws NumberFormatException.
                        String resourceValue = ResourceUtils.getResourceValue(context.getResources(), R.array.pref_sample_value_float, KeyboardPrefs.DEFAULT_SOUND_VOLUME);
                        float volume = Float.parseFloat(resourceValue);
                        prefs.edit().putFloat("pref_keypress_sound_volume", volume).apply();
                    }
                } else {
                    // Uses the same resource lookup for vibration, but parses the result as an
                    // int.
                    int vibrationDuration = Integer.parseInt(ResourceUtils.getResourceValue(context.getResources(), R.array.vibration_duration_values, KeyboardPrefs.DEFAULT_VIBRATION_DURATION));
                    prefs.edit().putInt("pref_vibration_duration_settings", vibrationDuration).apply();
                }
                callback.onValueChanged(option, summary);
                return;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) target;
                int option = value;
                String summary = null;
                if (option != 1) {
                    if (option == 2) {
                        // Volume is saved only when it is above zero, but the summary always shows
                        // it as a whole percentage, e.g. 0.35 becomes "35".
                        float volume = fragment.pendingSoundVolume;
                        if (volume > 0.0F) {
                            prefs.edit().putFloat("pref_keypress_sound_volume", volume).apply();
                        }
                        summary = String.valueOf((int) (fragment.pendingSoundVolume * 100.0F));
                        callback.onValueChanged(option, summary);
                    } else if (option != 3) {
                        // Any other option writes no preference and calls no callback, but the
                        // dialog is still dismissed below.
                        if (option != 4) {
                            fragment.getClass();
                        } else {
                            float height = fragment.pendingHeight;
                            prefs.edit().putFloat("pref_keyboard_height", height).apply();
                            // Height is stored without a range check; 0.75 is reported as "75 %".
                            summary = (int) (fragment.pendingHeight * 100.0F) + " %";
                            callback.onValueChanged(option, summary);
                        }
                    } else {
                        int longPressTimeout = fragment.pendingLongPressTimeout;
                        // Timeouts under 100 ms are not saved, yet the callback still receives the
                        // pending value.
                        if (longPressTimeout >= 100) {
                            prefs.edit().putInt("pref_key_longpress_timeout", longPressTimeout).apply();
                        }
                        callback.onValueChanged(option, fragment.pendingLongPressTimeout + " ms");
                    }
                } else {
                    int vibrationDuration = fragment.pendingVibrationDuration;
                    // A zero duration is not saved, but the summary still shows it, e.g. "0 ms".
                    if (vibrationDuration > 0) {
                        prefs.edit().putInt("pref_vibration_duration_settings", vibrationDuration).apply();
                    }
                    callback.onValueChanged(option, fragment.pendingVibrationDuration + " ms");
                }
                // The store path dismisses the dialog only after the callback has run.
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Store-mode constructor (mode 1); value selects which pending field of the fragment gets
     * saved.
     */
    public PreferenceClickListener(SettingsFragment fragment, int value, SharedPreferences prefs, PreferenceValueCallback callback, Dialog dialog) {
        this.mode = 1;
        this.target = fragment;
        this.value = value;
        this.prefs = prefs;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Reset-mode constructor (mode 0); the activity supplies the resources that hold the default
     * values.
     */
    public PreferenceClickListener(Dialog dialog, int value, AppCompatActivity host, SharedPreferences prefs, PreferenceValueCallback callback) {
        this.mode = 0;
        this.dialog = dialog;
        this.value = value;
        this.target = host;
        this.prefs = prefs;
        this.callback = callback;
    }
}
