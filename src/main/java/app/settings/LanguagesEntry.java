package app.settings;

import android.preference.Preference;

import core.FontManager;
import core.KeyboardFont;
import locales.LocaleNames;

/**
 * The default settings screen's way to the language screen: x opens LanguageSettingsFragment and
 * M() lists the fonts that w has switched on as its summary.
 */
public final class LanguagesEntry {
    public FontManager w;
    public Preference x;

    public void M() {
        StringBuilder names = new StringBuilder();
        for (KeyboardFont font : w.getEnabledFonts(false)) {
            names.append(names.length() > 0 ? ", " : "").append(font.name != null ? font.name : LocaleNames.getDisplayName("en"));
        }
        x.setTitle("Languages");
        x.setSummary(names);
        x.setFragment(LanguageSettingsFragment.class.getName());
    }
}
