// Stands in for Google Mobile Ads' MobileAdsSettingManager. No ad network is reached here:
// initialisation completes at once and every queued listener gets the (empty) adapter status map.
package I2;

import adinit.InitCallback;
import android.content.Context;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class F0_2 {
    private static F0_2 instance;

    public final Object a = new Object();
    public final Object d = new Object();
    /** initialising */
    public boolean b;
    /** initialised */
    public boolean c;
    /** queued initialisation listeners */
    public final ArrayList e = new ArrayList();
    public a0_2 f;

    public static synchronized F0_2 f() {
        if (instance == null) {
            instance = new F0_2();
        }
        return instance;
    }

    /** initialisation status: no mediation adapters */
    public Map d() {
        return Collections.emptyMap();
    }

    public void a(Context context) throws RemoteException {
        if (f == null) {
            f = new a0_2();
        }
    }

    public void p(Context context) {
        ArrayList listeners;
        synchronized (a) {
            b = false;
            c = true;
            listeners = new ArrayList(e);
            e.clear();
        }
        for (Object listener : listeners) {
            ((InitCallback) listener).onInitializationComplete(d());
        }
    }
}
