// Stand-in for Firebase components' Dependency: a is the type, b 2 for a set dependency, c 0 for
// direct injection.
package A4;

public final class m_2 {
    public final w_2 a;
    public final int b, c;

    public m_2(w_2 a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
