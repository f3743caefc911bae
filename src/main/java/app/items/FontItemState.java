/*
 * Plain mutable record whose fields default to 0, null and false.
 */
package app.items;

/** A font entry of the all_fonts list. */
public class FontItemState {
    public int id;
    public String fontName;
    public String subType;
    public boolean locked;
    public boolean selected;
}
