// Stands in for Google Mobile Ads' AdRequest.Builder internals: d is the set of test device ids.
package I2;

import java.util.HashSet;

public final class y0_2 {
    public final HashSet d = new HashSet();
}
