/*
 * Eight attribute keys naming the parts of a text item's style.
 */
package app.overlay;

/** Keys of a text style map. */
public enum TextStyle {
    SIZE, COLOR, GRAVITY, FONT_FAMILY, BACKGROUND, TEXT_APPEARANCE, TEXT_STYLE, TEXT_FLAG
}
