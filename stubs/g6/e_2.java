// Stand-in for Kotlin's Intrinsics.checkNotNullParameter.
package g6;

public final class e_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling class and method, whereas this one names
            // only the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
