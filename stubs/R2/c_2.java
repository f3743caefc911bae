// Stands in for Google Mobile Ads' NativeAd: a() is its media content (null when it has none).
package R2;

import I2.K0_2;

public abstract class c_2 {
    public abstract K0_2 a();
}
