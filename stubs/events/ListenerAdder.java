// Stand-in for Firebase's Subscriber side of the event bus.
package events;

import java.util.concurrent.Executor;

public interface ListenerAdder {
    void addListener(Executor executor, EventListener eventListener);
}
