// Stand-in for Firebase's CustomThreadFactory settings: the priority and StrictMode policy a pool
// thread takes before its runnable starts.
package executors;

import android.os.StrictMode;

public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
