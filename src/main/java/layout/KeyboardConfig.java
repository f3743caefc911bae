/*
 * Plain holder of layout values with no logic; until filled, the arrays are null, the counts 0 and
 * the flags false.
 */
package layout;

/** Layout facts of the keyboard, filled by app.settings.KeyboardSettings. */
public final class KeyboardConfig {
    /** Code points offered by a long press on the space key and on the navigation bar keys. */
    public int[] spaceKeyPopup, navBarKeysPopup;
    public int minNumberRows, maxNumberRows;
    public boolean isEnglish, isGerman;
}
