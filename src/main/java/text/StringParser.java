/*
 * Counts the code points first, then walks the char indices, moving one or two chars per code
 * point, so a surrogate pair such as an emoji becomes one int.
 */
package text;

/** Splits a string into its code points, e.g. the characters that a key's long press offers. */
public final class StringParser {
    public static int[] parse(String text) {
        int[] codePoints = new int[text.codePointCount(0, text.length())];
        for (int i = 0, n = 0; n < codePoints.length; i += Character.charCount(codePoints[n++])) {
            codePoints[n] = text.codePointAt(i);
        }
        return codePoints;
    }
}
