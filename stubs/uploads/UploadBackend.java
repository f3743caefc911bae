// Stand-in for TransportBackend.decorate: a backend adds its fields to an event before it is stored.
package uploads;

import backends.Backend;
import runtime.Event;

public interface UploadBackend extends Backend {
    Event prepare(Event event);
}
