/*
 * Walks a preference tree recursively and replaces each CheckBoxPreference with a SwitchPreference
 * that copies its key, title, summary, order, checked state and dependency.
 */
package prefs;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.SwitchPreference;

/** Shows each check box of a preference screen as a switch, with its key, texts and state. */
public final class PreferenceStyler {
    public static void style(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                // Categories and nested screens are walked too, so boxes at any depth are
                // converted.
                style((PreferenceGroup) preference);
            } else if (preference instanceof CheckBoxPreference) {
                CheckBoxPreference box = (CheckBoxPreference) preference;
                SwitchPreference switchPreference = new SwitchPreference(box.getContext());
                // The same key means the switch reads and writes the stored value the box used.
                switchPreference.setKey(box.getKey());
                switchPreference.setTitle(box.getTitle());
                switchPreference.setSummary(box.getSummary());
                // The copied order keeps the switch in the box's place once it is added at the end
                // of the group.
                switchPreference.setOrder(box.getOrder());
                switchPreference.setChecked(box.isChecked());
                group.removePreference(box);
                group.addPreference(switchPreference);
                switchPreference.setDependency(box.getDependency());
            }
        }
    }
}
