/*
 * When executed, asks the upload coordinator's scheduler to schedule the given destination again
 * at index + 1, with false as the last argument, and returns null.
 */
package app.ui;

import scheduling.GuardedTask;
import transport.Destination;
import uploads.UploadCoordinator;

/** Schedules the next attempt (index + 1) for the given destination. */
public final class TaskRunner implements GuardedTask
{
    public final Object target;
    public final Object request;
    public final int index;

    /**
     * target must be an UploadCoordinator and request a Destination, or execute fails with a
     * ClassCastException.
     */
    public TaskRunner(Object target, int index, Object request) {
        this.target = target;
        this.request = request;
        this.index = index;
    }

    @Override
    public Object execute() {
        int next = index + 1;
        ((UploadCoordinator) target).scheduler.schedule((Destination) request, next, false);
        return null;
    }

}
