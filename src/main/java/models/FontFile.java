/*
 * Mutable holder of one file name, which starts null.
 */
package models;

/** A font file under assets/fonts/. */
public class FontFile {
    public String fileName;
}
