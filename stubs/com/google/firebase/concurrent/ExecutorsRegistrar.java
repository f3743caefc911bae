// Stand-in for Firebase's ExecutorsRegistrar (firebase-common): the lazily built background, lite
// and blocking scheduled pools, whose threads take the pool's priority and the StrictMode policy.
package com.google.firebase.concurrent;

import android.os.StrictMode;

import app.inappmessaging.ExecutorHolder;
import app.inappmessaging.HeadlessTask;

import executors.ThreadSettings;

import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final ExecutorHolder a = pool(4, 10);
    public static final ExecutorHolder b = pool(Math.max(2, Runtime.getRuntime().availableProcessors()), 0);
    /**
     * This pool has four fixed threads, whereas Firebase's blocking executor is a cached pool that
     * grows as needed.
     */
    public static final ExecutorHolder c = pool(4, 11);

    private static ExecutorHolder pool(final int threads, final int priority) {
        final ThreadSettings settings = new ThreadSettings(priority, StrictMode.getThreadPolicy());
        return new ExecutorHolder(() -> Executors.newScheduledThreadPool(threads, r -> new Thread(new HeadlessTask(settings, 2, r))));
    }
}
