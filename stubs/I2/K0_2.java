// Stands in for Google Mobile Ads' MediaContent: a.b() is the media aspect ratio.
package I2;

import android.os.RemoteException;

public final class K0_2 {
    public interface Ratio {
        float b() throws RemoteException;
    }

    public Ratio a;
}
