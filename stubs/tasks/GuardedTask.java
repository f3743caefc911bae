// Stand-in for DefaultScheduler's critical section (kind 4): store the event, then schedule the
// first upload attempt for its backend.
package tasks;

import persistence.EventStore;
import runtime.Event;
import runtime.EventContext;
import scheduling.EventScheduler;

public final class GuardedTask implements scheduling.GuardedTask {
    public final EventScheduler scheduler;
    public final EventContext context;
    public final Event event;
    public final int kind;

    public GuardedTask(EventScheduler scheduler, EventContext context, Event event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        ((EventStore) scheduler.guard).persist(context, event);
        scheduler.work.schedule(context, 1, false);
        return null;
    }
}
