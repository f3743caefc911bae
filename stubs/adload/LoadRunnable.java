// Stands in for Google Mobile Ads' background app-open load task: it runs the app-open loader.
package adload;

import N2.a_2;
import adsapi.AdLoadRequest;
import android.content.Context;
import com.google.android.gms.internal.ads.i6_2;

public final class LoadRunnable implements Runnable {
    public final i6_2 loader;

    public LoadRunnable(Context context, String adUnitId, AdLoadRequest request, a_2.LoadCallback callback, int kind) {
        loader = new i6_2(context, adUnitId, request.request, 3, callback);
    }

    @Override
    public void run() {
        loader.a();
    }
}
