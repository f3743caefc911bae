// Stands in for a Google Mobile Ads client singleton: the holder of the client manager (field b).
package I2;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
