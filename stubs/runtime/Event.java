// Stand-in for transport-runtime's EventInternal.
package runtime;

public class Event {
}
