/*
 * Switch preference that carries the font it toggles, so the change listener knows which font to
 * add or remove.
 */
package app.settings;

import android.app.Activity;
import android.preference.SwitchPreference;

import core.KeyboardFont;

public final class FontSwitchPreference extends SwitchPreference {
    public final KeyboardFont font;

    public FontSwitchPreference(Activity activity, KeyboardFont fontPerLanguage) {
        super(activity);
        font = fontPerLanguage;
    }
}
