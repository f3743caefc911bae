/*
 * Mutable data row with no behaviour; the strings start null and the numbers 0.
 */
package models;

/** A crop shape row: the CropShape ordinal, its label, its icon under assets/crop/ and its size. */
public class CropModeItem {
    public int mode;
    public String name;
    public String iconFile;
    public int width;
    public int height;
}
