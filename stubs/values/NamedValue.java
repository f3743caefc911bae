// Stand-in for a shrunk enum base: a constant's name and ordinal.
package values;

public abstract class NamedValue {
    public final String name;
    public final int ordinal;

    protected NamedValue(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
