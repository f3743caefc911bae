// Stands in for Google Mobile Ads' loader settings: the native-ad listener (a) and the AdListener (b).
package I2;

import com.google.android.gms.internal.ads.m9;

public final class N0_2 {
    public m9 a;
    public X0_2 b;
}
