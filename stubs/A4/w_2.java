// Stand-in for Firebase components' Qualified<T>: a type, optionally under a qualifier annotation.
package A4;

public final class w_2 {
    public final Class qualifier, type;

    public w_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && ((w_2) o).type.equals(type) && ((w_2) o).qualifier.equals(qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + qualifier.hashCode();
    }

    @Override
    public String toString() {
        // Always adds the qualifier; the real Qualified prints only the type name when
        // unqualified.
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
