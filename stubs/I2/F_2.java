// Stands in for Google Mobile Ads' native AdLoader builder: it collects the listeners (Y2 native,
// l1 AdListener) and b() builds the loader that serves them.
package I2;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.m9;

public final class F_2 {
    public final N0_2 a = new N0_2();

    public void Y2(m9 listener) throws RemoteException {
        a.a = listener;
    }

    public void l1(X0_2 listener) throws RemoteException {
        a.b = listener;
    }

    public M0_2 b() throws RemoteException {
        return new M0_2(a);
    }
}
