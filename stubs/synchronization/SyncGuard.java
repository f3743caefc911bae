// Stand-in for transport-runtime's SynchronizationGuard.
package synchronization;

import scheduling.GuardedTask;

public interface SyncGuard {
    Object runGuarded(GuardedTask task);
}
