// Stand-in for the shrunk IllegalArgumentException that Preconditions.checkArgument throws.
package A0;

public final class c_2 extends IllegalArgumentException {
    public final int kind;

    public c_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
