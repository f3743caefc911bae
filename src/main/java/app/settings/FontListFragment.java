/*
 * Shows one switch per font available for the locale in the LOCALE argument, and checks each
 * switch whose font FontManager already lists as enabled. LanguageChangeListener handles toggles:
 * it updates FontManager and uses getCheckedPreferences so the last checked font cannot be
 * switched off. onCreate loads fonts and inflates a base screen, and onActivityCreated then
 * replaces its contents.
 */
package app.settings;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;

import core.FontManager;
import core.KeyboardFont;
import loaders.FontListLoader;
import locales.LocaleNames;
import text.LocaleUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import com.bratero.stylishfontsapp.R;

public final class FontListFragment extends PreferenceFragment {
	public FontManager fontManager;
	public ArrayList<FontSwitchPreference> switches;

	/**
	 * Returns the switches checked right now, in screen order; switches is set only after
	 * onActivityCreated has seen a LOCALE argument.
	 */
	public final ArrayList<FontSwitchPreference> getCheckedPreferences() {
		ArrayList checked = new ArrayList();
		Iterator<FontSwitchPreference> it = this.switches.iterator();
		while (it.hasNext()) {
			FontSwitchPreference swPref = it.next();
			if (swPref.isChecked()) {
				checked.add(swPref);
			}
		}
		return checked;
	}

	public final void onActivityCreated(Bundle bundle) {
		Activity activity = getActivity();
		if (getArguments() != null) {
			// The LOCALE string comes from the extras of the LocaleSettingPreference that opened
			// this fragment.
			String locale = getArguments().getString("LOCALE");
			if (locale != null) {
				PreferenceGroup preferenceScreen = getPreferenceScreen();
				// Clears what the resource inflated in onCreate before the list is rebuilt.
				preferenceScreen.removeAll();
				PreferenceCategory preferenceCategory = new PreferenceCategory(activity);
				LocaleNames.getDisplayName(locale);
				preferenceCategory.setTitle((CharSequence) "Select Fonts");
				preferenceScreen.addPreference(preferenceCategory);
				Set<KeyboardFont> availableFonts = fontManager.getEnabledFonts(false);
				Resources resources = activity.getResources();
				List<KeyboardFont> fonts = new FontListLoader(locale, resources).load();
				this.switches = new ArrayList();
				for (KeyboardFont font : fonts) {
					boolean isSelected = availableFonts.contains(font);
					FontSwitchPreference switchOption = new FontSwitchPreference(activity, font);
					String fallbackName = font.name;
					// A font with no name is titled with the display name of en_US, or of its
					// language when LocaleNames has no special name for en_US, shown in the
					// current resources locale.
					if (fallbackName == null) {
						Locale currentLocale = LocaleNames.resources.getConfiguration().locale;
						if (LocaleNames.specialNames.containsKey("en_US")) {
							fallbackName = "en_US";
						} else {
							fallbackName = LocaleUtils.parseLocale("en_US").getLanguage();
						}
						fallbackName = LocaleNames.getDisplayNameIn(fallbackName, currentLocale);
					}
					switchOption.setTitle(fallbackName);
					switchOption.setChecked(isSelected);
					switchOption.setOnPreferenceChangeListener(new LanguageChangeListener(this));
					System.out.println("cccccccccccvr--1-=" + font + " : " + isSelected + " : " + availableFonts);
					preferenceScreen.addPreference(switchOption);
					switches.add(switchOption);
				}
				ArrayList<FontSwitchPreference> checkedPreferences = getCheckedPreferences();
				// When exactly one font is on, its switch is disabled so the last font cannot be
				// turned off.
				if (checkedPreferences.size() == 1) {
					checkedPreferences.get(0).setEnabled(false);
				}
			}
		}
		super.onActivityCreated(bundle);
	}

	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		FontManager.init(getActivity());
		FontManager.loadFonts();
		fontManager = FontManager.instance;
		addPreferencesFromResource(R.xml.pref_preference_category);
	}
}
