// Stand-in for Firebase's EventHandler, the listener type the event bus files.
package events;

public interface EventListener {
}
