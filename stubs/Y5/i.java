// Stand-in for Kotlin's CoroutineContext: m is fold; a single element folds itself into the value.
package Y5;

public interface i {
    default Object m(Object initial, b_2 operation) {
        return operation.a(initial, this);
    }
}
