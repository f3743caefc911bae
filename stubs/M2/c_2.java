// Stands in for Google Mobile Ads' executors: a and b run the background initialisation.
package M2;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

public final class c_2 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
