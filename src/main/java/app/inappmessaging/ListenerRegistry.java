/*
 * Keeps event listeners in a map keyed by event type, each type holding a concurrent map from
 * listener to its executor.
 */
package app.inappmessaging;

import executors.DirectExecutor;
import events.EventListener;
import events.EventPublisher;
import events.ListenerAdder;
import app.dialogs.ActiveDialogHolder;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements ListenerAdder, EventPublisher {
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pendingQueue = new ArrayDeque();
    public final Executor executor = DirectExecutor.INSTANCE;

    /**
     * Every registration is filed under ActiveDialogHolder; that type's map is created on first
     * use, and adding the same listener again replaces its executor. A null executor fails at
     * getClass() before anything is stored.
     */
    public final void addListener(Executor executor, EventListener eventListener) {
        synchronized (this) {
            executor.getClass();
            if (!this.listenersByType.containsKey(ActiveDialogHolder.class)) {
                this.listenersByType.put(ActiveDialogHolder.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(ActiveDialogHolder.class)).put(eventListener, executor);
        }
    }
}
