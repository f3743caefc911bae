// Stand-in for transport-runtime's TransportContext as the scheduler reads it.
package runtime;

import transport.Destination;

public class EventContext extends Destination {
    public EventContext(String backendName) {
        super(backendName);
    }
}
