/*
 * Plain mutable holder for one theme row's title, icon, theme id and selection.
 */
package app.model;

/** A keyboard theme row. */
public class ItemState {
    public String title;
    public String iconPath;
    public int themeId;
    public boolean selected;
}
