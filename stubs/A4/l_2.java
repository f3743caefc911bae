// Stand-in for Firebase components' map key: a provided type and whether it is a set.
package A4;

public final class l_2 {
    public final w_2 type;
    public final boolean set;

    public l_2(w_2 type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && ((l_2) o).type.equals(type) && ((l_2) o).set == set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 2 + (set ? 1 : 0);
    }
}
