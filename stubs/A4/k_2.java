// Stand-in for Firebase components' graph node: a the component, b the nodes it needs, c the
// nodes that need it.
package A4;

import java.util.HashSet;
import java.util.Set;

public final class k_2 {
    public final c_2 a;
    public final Set<k_2> b = new HashSet<>();
    public final Set<k_2> c = new HashSet<>();

    public k_2(c_2 a) {
        this.a = a;
    }
}
