/*
 * Sorts locales by the plain String order of toString, case-sensitively, so "en" comes before
 * "en_GB", which comes before "en_US", because a shorter prefix sorts first.
 */
package sorting;

import java.util.Comparator;
import java.util.Locale;

/** Orders locales by their code ("en_US"); the kind number picks no other order. */
public final class LocaleComparator implements Comparator<Locale> {
    public final int kind;

    public LocaleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Locale first, Locale second) {
        return first.toString().compareTo(second.toString());
    }
}
