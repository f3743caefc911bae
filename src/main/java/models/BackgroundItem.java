/*
 * Plain mutable data holder with no behaviour; fields start null or 0.
 */
package models;

/** A canvas size choice: its label, its icon under assets/options/ and its size type. */
public class BackgroundItem {
    public String name;
    public String iconPath;
    public int sizeType;
}
