// Stands in for Google Mobile Ads' background executor.
package adsutil;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

public final class BackgroundTasks {
    public static final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
}
