// Stands in for Google Mobile Ads' ad format holder: b is the banner format.
package M2;

import com.google.android.gms.internal.ads.yv;

public final class e_2 {
    public static final yv b = new yv();
}
