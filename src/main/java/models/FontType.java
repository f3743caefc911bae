/*
 * Immutable wrapper of a sub-type name; toString returns that name.
 */
package models;

/** A font sub-type, compared by its name. */
public class FontType {
    public final String name;

    public FontType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
