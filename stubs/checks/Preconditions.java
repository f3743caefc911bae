// Stand-in for RxJava's ObjectHelper null check.
package checks;

public final class Preconditions {
    public static Object requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
