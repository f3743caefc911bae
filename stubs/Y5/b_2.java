// Stand-in for the fold step of Kotlin's CoroutineContext.plus: joins the context built so far
// with the next element.
package Y5;

public final class b_2 {
    public static final b_2 y = new b_2();

    public Object a(Object acc, Object element) {
        // Unlike Kotlin's plus, an element whose key is already present is appended, not replaced.
        return acc == j_2.v ? element : new c_2((i) acc, (i) element);
    }
}
