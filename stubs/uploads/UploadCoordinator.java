// Stand-in for transport-runtime's Uploader: schedules further upload attempts.
package uploads;

import scheduling.WorkScheduler;

public final class UploadCoordinator {
    public final WorkScheduler scheduler;

    public UploadCoordinator(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
