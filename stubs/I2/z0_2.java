// Stands in for Google Mobile Ads' AdRequest internals, built from y0_2.
package I2;

public final class z0_2 {
    public final y0_2 a;

    public z0_2(y0_2 builder) {
        a = builder;
    }
}
