// Stand-in for Firebase components' Component: b the provided types, c its dependencies, e
// nonzero for a set contribution.
package A4;

import java.util.Set;

public final class c_2 {
    public final Set<w_2> b;
    public final Set<m_2> c;
    public final int e;

    public c_2(Set<w_2> b, Set<m_2> c, int e) {
        this.b = b;
        this.c = c;
        this.e = e;
    }

    @Override
    public String toString() {
        return "Component<" + b + ">";
    }
}
