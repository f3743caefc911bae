// Stand-in for transport-runtime's WorkScheduler.
package scheduling;

import transport.Destination;

public interface WorkScheduler {
    void schedule(Destination destination, int attempt, boolean force);
}
