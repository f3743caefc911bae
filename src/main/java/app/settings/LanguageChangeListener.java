/*
 * Decides each font switch toggle in FontListFragment: it updates FontManager and enables or
 * disables switches so the last checked font cannot be switched off.
 */
package app.settings;

import android.preference.Preference;

import java.util.ArrayList;

public final class LanguageChangeListener implements Preference.OnPreferenceChangeListener {
    public final FontListFragment owner;

    public LanguageChangeListener(FontListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false rejects the toggle and leaves the switch as it was.
        if (!(newValue instanceof Boolean)) {
            return false;
        }
        boolean enabled = (boolean) ((Boolean) newValue);
        FontSwitchPreference fontSwitchPreference = (FontSwitchPreference) preference;
        // The list shows the state before this toggle, because the listener runs before the switch
        // changes.
        ArrayList<FontSwitchPreference> checkedPreferences = owner.getCheckedPreferences();
        if (checkedPreferences.size() == 1) {
            checkedPreferences.get(0).setEnabled(false);
        }
        if (enabled) {
            owner.fontManager.addFont(fontSwitchPreference.font);
            // With a second font on, the one that was the last may be switched off again.
            for (FontSwitchPreference checked : checkedPreferences) {
                checked.setEnabled(true);
            }
            System.out.println("cccccccccccvr--2-=" + preference + " : " + enabled + " : " + fontSwitchPreference.font);
            return true;
        }
        // When FontManager refuses the removal, false is returned and the switch stays on.
        boolean removed = owner.fontManager.removeFont(fontSwitchPreference.font);
        // Example: with A and B on, the user turns A off; the list is [A, B], the first entry
        // matches A, so B is disabled.
        if (removed && checkedPreferences.size() == 2) {
            // keep the last remaining font from being switched off
            if (checkedPreferences.get(0).equals(fontSwitchPreference)) {
                checkedPreferences.get(1).setEnabled(false);
            } else {
                checkedPreferences.get(0).setEnabled(false);
            }
        }
        System.out.println("cccccccccccvr--3-=" + preference + " : " + enabled + " : " + owner.isAdded());
        return removed;
    }
}
