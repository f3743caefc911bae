// Stand-in for Kotlin's EmptyCoroutineContext: folding it leaves the initial value.
package Y5;

public final class j_2 implements i {
    public static final j_2 v = new j_2();

    @Override
    public Object m(Object initial, b_2 operation) {
        return initial;
    }
}
