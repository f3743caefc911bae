// Stands in for Google Mobile Ads' server-side flag store; every flag is off here.
package adsclient;

import com.google.android.gms.internal.ads.A7;
import java.util.HashMap;
import java.util.Map;

public final class FlagConfig {
    public static final FlagConfig INSTANCE = new FlagConfig();

    public final Map flags = new HashMap();

    private FlagConfig() {
        flags.put(A7.ha, Boolean.FALSE);
        flags.put(A7.ia, Boolean.FALSE);
    }

    public Object a(Object key) {
        return flags.get(key);
    }
}
