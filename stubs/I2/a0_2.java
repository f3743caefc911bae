// Stands in for Google Mobile Ads' settings client: M3 registers the status listener, O2 the adapter
// factory. Initialisation itself ends in F0_2.p here.
package I2;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.Ga;

public final class a0_2 {
    public E0_2 a;
    public Ga b;

    public void M3(E0_2 listener) throws RemoteException {
        a = listener;
    }

    public void O2(Ga factory) throws RemoteException {
        b = factory;
    }
}
