// Stands in for Google Mobile Ads' AdLoader.Builder task: d() makes the builder of a native loader.
package I2;

import android.content.Context;
import com.google.android.gms.internal.ads.Ga;

public final class j_2 {
    public j_2(n_2 manager, Context context, String adUnitId, Ga adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new F_2();
    }
}
