/*
 * Lists the locales that have enabled fonts, each as an entry that opens FontListFragment for that
 * locale. onStart rebuilds the list from FontManager's enabled set, so coming back from
 * FontListFragment shows any change made there. The menu hooks add nothing and leave item handling
 * to the superclass.
 */
package app.settings;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import core.FontManager;
import core.KeyboardFont;
import locales.LocaleNames;
import locales.SupportedLocales;
import sorting.LocaleComparator;
import text.LocaleUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import com.bratero.stylishfontsapp.R;

public final class LanguageSettingsFragment extends PreferenceFragment {
    public FontManager fontManager;
    public View rootView;

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FontManager.init(getActivity());
        FontManager.loadFonts();
        fontManager = FontManager.instance;
        // Gives the fragment a screen, which onStart clears before filling.
        addPreferencesFromResource(R.xml.pref_preference_category);
    }

    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = view;
        return view;
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }

    public final void onPrepareOptionsMenu(Menu menu) {
    }

    public final void onStart() {
        super.onStart();
        Activity activity = getActivity();
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        // Removes the entries from the previous start so they are not shown twice.
        preferenceScreen.removeAll();
        // The comparator sorts the locales, and a TreeSet keeps only one entry for locales the
        // comparator treats as equal.
        LocaleComparator comparator = new LocaleComparator(5);
        Set enabledFonts = fontManager.getEnabledFonts(false);
        System.out.println("cccccccccccv-1=" + enabledFonts.toString());
        TreeSet enabledLocales = new TreeSet(comparator);
        Iterator fontIterator = enabledFonts.iterator();
        while (fontIterator.hasNext()) {
            ((KeyboardFont) fontIterator.next()).getClass();
            // Every enabled font maps to en_US, so any number of enabled fonts gives one en_US
            // entry, and no enabled font gives an empty list.
            enabledLocales.add(LocaleUtils.parseLocale("en_US"));
        }
        TreeSet otherLocales = new TreeSet(comparator);
        Iterator supportedIterator = Arrays.asList(SupportedLocales.locales).iterator();
        while (supportedIterator.hasNext()) {
            Locale supportedLocale = LocaleUtils.parseLocale((String) supportedIterator.next());
            if (!enabledLocales.contains(supportedLocale)) {
                otherLocales.add(supportedLocale);
            }
        }
        Iterator localeIterator = enabledLocales.iterator();
        while (localeIterator.hasNext()) {
            String localeName = LocaleUtils.formatLocale((Locale) localeIterator.next());
            // Tapping the entry opens FontListFragment, which reads LOCALE from the extras this
            // preference builds from locale.
            LocaleSettingPreference localeSettingPreference = new LocaleSettingPreference(activity);
            localeSettingPreference.locale = localeName;
            localeSettingPreference.setTitle(LocaleNames.getDisplayName(localeName));
            localeSettingPreference.setFragment(FontListFragment.class.getName());
            preferenceScreen.addPreference(localeSettingPreference);
        }
    }
}
