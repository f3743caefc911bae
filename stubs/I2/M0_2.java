// Stands in for Google Mobile Ads' native ad loader. No ad network is reached here: each requested ad
// arrives on the main thread as an empty placeholder native ad in the native-ad listener.
package I2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.Cb;

public final class M0_2 {
    public final N0_2 a;

    public M0_2(N0_2 settings) {
        a = settings;
    }

    /** loadAds(request, count) */
    public void k2(z0_2 request, int count) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < count && a.a != null; i++) {
                a.a.a.onNativeAdLoaded(new Cb());
            }
        });
    }
}
