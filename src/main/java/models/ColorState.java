/*
 * Mutable holder of one colour int, which starts at 0.
 */
package models;

/** A colour swatch. */
public class ColorState {
    public int color;
}
