// Stand-in for Firebase components' DependencyCycleException.
package A4;

public final class n_2 extends RuntimeException {
    public final int kind;

    public n_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
