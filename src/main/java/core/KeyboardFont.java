/*
 * Value type naming one keyboard font. Equality and hash depend only on the name, null included,
 * so fonts can be found by name in sets and lists.
 */
package core;

import java.util.Objects;

/**
 * One font of the keyboard: a style of raw ffb by its name, or the plain letters when the name is
 * null.
 */
public final class KeyboardFont {
    public final String name;

    public KeyboardFont(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyboardFont && Objects.equals(name, ((KeyboardFont) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        // A null name prints as the string "null".
        return String.valueOf(name);
    }
}
