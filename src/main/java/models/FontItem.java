/*
 * Mutable style row; toString returns name, so a list adapter shows the styled text.
 */
package models;

/** A style row: the text written in that style (name) and the style's key. */
public class FontItem {
    public String name;
    public String key;

    @Override
    public String toString() {
        return name;
    }
}
