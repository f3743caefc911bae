// Stand-in for transport-runtime's EventStore, which is also its synchronization guard.
package persistence;

import runtime.Event;
import runtime.EventContext;
import synchronization.SyncGuard;

public interface EventStore extends SyncGuard {
    void persist(EventContext context, Event event);
}
