/*
 * Static readers that turn stored SharedPreferences values into the numbers the keyboard uses,
 * falling back to defaults when a value is missing. Height is worked out in steps: the stored
 * scale is clamped, then multiplied by the configured default height, and in landscape it is
 * further capped at half the screen. For vibration and volume, a negative stored value means
 * unset. In that case the code passes a string default to ResourceUtils.getResourceValue and
 * parses what it returns.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bratero.stylishfontsapp.R;

import app.util.ResourceUtils;

/** Reads the keyboard's stored values, with their defaults. */
public final class KeyboardPrefs {
    public static final KeyboardPrefs INSTANCE = new KeyboardPrefs();
    /** Used when the device has no value of its own: a negative value means the system's. */
    public static final String DEFAULT_SOUND_VOLUME = "-1.0";
    public static final String DEFAULT_VIBRATION_DURATION = "-1";
    /**
     * Opaque ARGB colour; the top byte FF is full alpha.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFF263238;

    public static int getBackgroundColor(SharedPreferences prefs, Context context) {
        return prefs.getInt("pref_keyboard_color", DEFAULT_BACKGROUND_COLOR);
    }

    /** pref_keyboard_height as stored (1.0 when unset), kept to the 50–150 % that its dialog offers. */
    public static float getHeightScale(SharedPreferences prefs, Resources resources) {
        // For example, a stored 2.0 reads as 1.5 and a stored 0.3 reads as 0.5.
        return Math.max(0.5F, Math.min(1.5F, prefs.getFloat("pref_keyboard_height", 1.0F)));
    }

    /** The keyboard's height in dp: config_default_keyboard_height times the height scale. */
    public static int getPortraitHeight(SharedPreferences prefs, Resources resources) {
        // For example, a configured 200 with a scale of 1.25 gives 250.
        return Math.round(resources.getInteger(R.integer.config_default_keyboard_height) * getHeightScale(prefs, resources));
    }

    /** As in portrait, but at most half the screen's height. */
    public static int getLandscapeHeight(SharedPreferences prefs, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Screen height is converted from pixels to dp by dividing by density. For example, 1080
        // px at density 2.5 is 432 dp, which halves to 216, so a 250 dp keyboard is cut to 216.
        return Math.min(getPortraitHeight(prefs, resources), Math.round(metrics.heightPixels / metrics.density / 2));
    }

    /** Milliseconds; negative: the system's key haptics. */
    public static int getVibrationDuration(SharedPreferences prefs, Resources resources) {
        int duration = prefs.getInt("pref_vibration_duration_settings", -1);
        // A stored 0 is kept and returned as it is; only negative values fall back.
        // Integer.parseInt throws if the string it gets is not a whole number.
        return duration >= 0 ? duration : Integer.parseInt(ResourceUtils.getResourceValue(resources, R.array.vibration_duration_values, DEFAULT_VIBRATION_DURATION));
    }

    /** 0 to 1; negative: the system's volume. */
    public static float getSoundVolume(SharedPreferences prefs, Resources resources) {
        float volume = prefs.getFloat("pref_keypress_sound_volume", -1.0F);
        // Here too a stored 0 counts as a real value. Float.parseFloat throws if the string it
        // gets is not a number.
        return volume >= 0 ? volume : Float.parseFloat(ResourceUtils.getResourceValue(resources, R.array.pref_sample_value_float, DEFAULT_SOUND_VOLUME));
    }

    /** Milliseconds a key is held before its long press acts. */
    public static int getLongPressDelay(SharedPreferences prefs, Resources resources) {
        return prefs.getInt("pref_key_longpress_timeout", resources.getInteger(R.integer.default_longpress_timeout));
    }
}
