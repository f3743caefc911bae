/*
 * Pairs a name with an int by passing both to NamedValue.
 */
package app.inappmessaging;

import values.NamedValue;

public final class NamedConstant extends NamedValue {
    public NamedConstant(String name, int value) {
        super(name, value);
    }
}
