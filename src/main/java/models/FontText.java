/*
 * Mutable holder of one string, which starts null.
 */
package models;

/** A row of text, such as one bio. */
public class FontText {
    public String text;
}
