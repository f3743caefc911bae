// Stands in for Google Mobile Ads' AdLoader: the context and the loader that serves its requests.
package C2;

import I2.M0_2;
import android.content.Context;

public final class c_2 {
    public final Context a;
    public final M0_2 b;

    public c_2(Context context, M0_2 loader) {
        a = context;
        b = loader;
    }
}
