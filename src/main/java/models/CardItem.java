/*
 * Mutable holder of one path string, which starts null.
 */
package models;

/** A background image, as a path under the assets folder. */
public class CardItem {
    public String imagePath;
}
