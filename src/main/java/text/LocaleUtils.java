/*
 * Converts between Locale and code text. Parsing splits into at most three parts, and a missing
 * country or variant becomes an empty string, so "de_DE_x_y" gives variant "x_y". Formatting uses
 * toString.
 */
package text;

import java.util.Locale;

/** Locale codes such as "en_US": language, country and variant joined by '_'. */
public final class LocaleUtils {
    public static Locale parseLocale(String code) {
        String[] parts = code.split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    public static String formatLocale(Locale locale) {
        return locale.toString();
    }
}
