/*
 * Turns locale codes into display names: an entry in specialNames wins; otherwise LocaleUtils
 * parses the code and Locale supplies the name.
 */
package locales;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;

import text.LocaleUtils;

/** Display names of locale codes such as "en_US". */
public final class LocaleNames {
    /** The app's resources (set by FontManager.init): names are shown in their locale. */
    public static Resources resources;
    /** Codes shown under a name of their own instead of the one Locale gives. */
    public static final HashMap<String, String> specialNames = new HashMap<>();

    public static String getDisplayName(String code) {
        // Uses the default locale while resources is unset, that is, before FontManager.init has
        // run.
        return getDisplayNameIn(code, resources != null ? resources.getConfiguration().locale : Locale.getDefault());
    }

    public static String getDisplayNameIn(String code, Locale locale) {
        String special = specialNames.get(code);
        return special != null ? special : LocaleUtils.parseLocale(code).getDisplayName(locale);
    }
}
