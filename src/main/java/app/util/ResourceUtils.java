/*
 * Picks a per-device string from a resource array: each entry is split at its last colon into a
 * condition and a value, and the first entry whose condition matches this device's build fields
 * wins, else defaultValue.
 */
package app.util;

import android.content.res.Resources;
import android.os.Build;

/** Per-device default values. */
public final class ResourceUtils {
    /**
     * The value for this device from a string array of "KEY=pattern[,KEY=pattern]:value" entries
     * (KEY is MODEL, MANUFACTURER or HARDWARE), or defaultValue when no entry matches.
     */
    public static String getResourceValue(Resources resources, int arrayId, String defaultValue) {
        for (String entry : resources.getStringArray(arrayId)) {
            int colon = entry.lastIndexOf(':');
            // colon > 0 skips entries with no colon or an empty condition; because the split is at
            // the last colon, a pattern may contain colons but the value cannot.
            if (colon > 0 && matchesDevice(entry.substring(0, colon))) {
                return entry.substring(colon + 1);
            }
        }
        return defaultValue;
    }

    private static boolean matchesDevice(String condition) {
        for (String pair : condition.split(",")) {
            String[] keyValue = pair.split("=", 2);
            String actual = keyValue[0].equals("MODEL") ? Build.MODEL
                    : keyValue[0].equals("MANUFACTURER") ? Build.MANUFACTURER
                    : keyValue[0].equals("HARDWARE") ? Build.HARDWARE : null;
            // Every pair must match: a pair without "=", an unknown key or a regex that misses the
            // whole field fails the entry, so "MODEL=AB.*" matches model "AB12" but not "XAB12".
            if (keyValue.length < 2 || actual == null || !actual.matches(keyValue[1])) {
                return false;
            }
        }
        return true;
    }
}
