// Stand-in for transport-runtime's SynchronizationGuard.CriticalSection.
package scheduling;

public interface GuardedTask {
    Object execute();
}
