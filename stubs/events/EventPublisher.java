// Stand-in for Firebase's Publisher side of the event bus.
package events;

public interface EventPublisher {
}
