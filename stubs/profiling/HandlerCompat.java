// Stand-in for androidx core's HandlerCompat.createAsync.
package profiling;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
