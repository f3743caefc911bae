// Stand-in for Kotlin's CombinedContext: a context followed by one more element.
package Y5;

public final class c_2 implements i {
    public final i left, element;

    public c_2(i left, i element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object m(Object initial, b_2 operation) {
        return operation.a(left.m(initial, operation), element);
    }
}
