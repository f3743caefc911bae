// Stand-in for transport-runtime's JobInfoSchedulerService: nothing is uploaded here, so a started
// job is finished on the main thread; v counts the jobs started.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

public class JobInfoSchedulerService extends JobService {
    public static int v;

    @Override
    public boolean onStartJob(JobParameters params) {
        v++;
        new Handler(Looper.getMainLooper()).post(() -> jobFinished(params, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
