// Stands in for Google Mobile Ads' AdSize: a width and height in dp; the banner stand-in uses the height.
package C2;

public final class e_2 {
    /** BANNER */
    public static final e_2 i = new e_2(320, 50);
    /** INVALID */
    public static final e_2 q = new e_2(0, 0);

    public final int a;
    public final int b;
    /** anchored adaptive */
    public boolean d;

    public e_2(int width, int height) {
        a = width;
        b = height;
    }
}
