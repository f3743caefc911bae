// Stand-in for a shrunk string concatenation helper.
package q1;

public final class b_2 {
    public static String c(String a, String b, String c) {
        return a + b + c;
    }
}
