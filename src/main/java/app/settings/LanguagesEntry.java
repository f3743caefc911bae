/*
 * Refreshes one settings entry from the font manager each time refresh is called, and both
 * fontManager and entry must be set first.
 */
package app.settings;

import android.preference.Preference;

import core.FontManager;
import core.KeyboardFont;
import locales.LocaleNames;

/**
 * The default settings screen's way to the language screen: entry opens
 * LanguageSettingsFragment and refresh() lists the fonts that fontManager has switched on as its
 * summary.
 */
public final class LanguagesEntry {
    public FontManager fontManager;
    public Preference entry;

    public void refresh() {
        StringBuilder names = new StringBuilder();
        for (KeyboardFont font : fontManager.getEnabledFonts(false)) {
            // The separator goes only before the second and later names. A font without a name
            // shows LocaleNames' display name for "en". With no enabled fonts the summary is
            // empty.
            names.append(names.length() > 0 ? ", " : "").append(font.name != null ? font.name : LocaleNames.getDisplayName("en"));
        }
        entry.setTitle("Languages");
        entry.setSummary(names);
        entry.setFragment(LanguageSettingsFragment.class.getName());
    }
}
