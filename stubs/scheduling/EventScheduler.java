// Stand-in for transport-runtime's DefaultScheduler: backends by name, the store that guards
// writes, and the work scheduler that starts uploads.
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import backends.Backend;
import synchronization.SyncGuard;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime.DefaultScheduler");

    public final Map<String, Backend> backendRegistry = new HashMap<>();
    public final SyncGuard guard;
    public final WorkScheduler work;

    public EventScheduler(SyncGuard guard, WorkScheduler work) {
        this.guard = guard;
        this.work = work;
    }
}
