/*
 * Immutable snapshot of keyboard behaviour and layout settings, read once in the constructor from
 * shared preferences, app resources and the current configuration. Nothing is read again
 * afterwards, so a change to preferences or configuration is seen only through a new instance. The
 * constructor also gives the KeyboardConfig in sizes the parsed popup strings, the number-row
 * limits and two language flags.
 */
package app.settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Vibrator;

import core.Dictionary;
import core.FeedbackManager;
import layout.KeyboardConfig;
import text.StringParser;

import java.util.Locale;
import com.bratero.stylishfontsapp.R;

public final class KeyboardSettings {
    public final KeyboardConfig sizes;
    public final boolean autoCapitalize;
    public final Dictionary dictionary;
    public final boolean vibrateOnKey;
    public final boolean soundOnKey;
    public final boolean popupOnKey;
    public final boolean languageSwitchShown;
    public final boolean imeSwitchEnabled;
    public final boolean hasHardKeyboard;
    public final int portraitHeight;
    public final int landscapeHeight;
    public final float heightScale;
    public final int keyRows;
    
	/**
	 * Fraction written by PreferenceValues kind 0, so a chosen 85 is stored as 0.85; it is 1 when
	 * never set.
	 */
	public final float keyboardHeightScale;
    public final int orientation;
    //custom settings keys
    public final boolean hideSpecialChars;
    public final boolean showNumberRow;
    public final boolean spaceSwipe;
    public final boolean deleteSwipe;
    public final boolean matchingNavbarColor;

    public KeyboardSettings(SharedPreferences preferences, Resources resources, Dictionary dictionary) {
        sizes = new KeyboardConfig();

        sizes.spaceKeyPopup = StringParser.parse(resources.getString(R.string.space_key_long_popup));
        sizes.navBarKeysPopup = StringParser.parse(resources.getString(R.string.nav_bar_keys_long_popup));

        sizes.minNumberRows = resources.getInteger(R.integer.config_min_number_rows);
        sizes.maxNumberRows = resources.getInteger(R.integer.config_max_number_rows);

        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        // Only the language part is compared, so any English region, such as en_US or en_GB, sets
        // isEnglish.
        sizes.isEnglish = Locale.ENGLISH.getLanguage().equals(locale.getLanguage());
        sizes.isGerman = Locale.GERMAN.getLanguage().equals(locale.getLanguage());

        this.dictionary = dictionary;
        autoCapitalize = preferences.getBoolean("auto_cap", false);
        // FeedbackManager.instance must exist before this constructor runs; vibration stays off
        // when there is no vibrator, whatever the preference says.
        Vibrator vibrator = FeedbackManager.instance.vibrator;
        vibrateOnKey = vibrator != null && vibrator.hasVibrator() && preferences.getBoolean("vibrate_on", resources.getBoolean(R.bool.default_vibrate_on));
        soundOnKey = preferences.getBoolean("sound_on", resources.getBoolean(R.bool.default_sound_on));
        popupOnKey = preferences.getBoolean("popup_on", resources.getBoolean(R.bool.default_popup_on));
        // The stored key means hide, so its value is inverted, and a missing key means the switch
        // key is shown.
        languageSwitchShown = !preferences.getBoolean("pref_hide_language_switch_key", false);
        imeSwitchEnabled = preferences.getBoolean("pref_enable_ime_switch", false);
        // True when the device reports a keyboard that is not hidden; an undefined hidden state
        // counts as shown.
        hasHardKeyboard = configuration.keyboard != Configuration.KEYBOARD_NOKEYS && configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES;
        portraitHeight = KeyboardPrefs.getPortraitHeight(preferences, resources);
        landscapeHeight = KeyboardPrefs.getLandscapeHeight(preferences, resources);
        heightScale = KeyboardPrefs.getHeightScale(preferences, resources);
        keyRows = resources.getInteger(R.integer.config_key_rows);
        keyboardHeightScale = preferences.getFloat("pref_keyboard_height", 1f);
        orientation = resources.getConfiguration().orientation;
        hideSpecialChars = preferences.getBoolean("pref_hide_special_chars", false);
        showNumberRow = preferences.getBoolean("pref_show_number_row", false);
        spaceSwipe = preferences.getBoolean("pref_space_swipe", false);
        deleteSwipe = preferences.getBoolean("pref_delete_swipe", false);
        matchingNavbarColor = preferences.getBoolean("pref_matching_navbar_color", false);
    }
}
