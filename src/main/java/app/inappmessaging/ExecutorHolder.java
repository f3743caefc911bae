/*
 * get is synchronized, so concurrent first calls build only one executor. If the factory returns
 * null, the next call asks it again.
 */
package app.inappmessaging;

import providers.ValueProvider;

/** Builds its executor on the first get() and hands the same one out after that. */
public final class ExecutorHolder {
    private final ValueProvider factory;
    private Object executor;

    public ExecutorHolder(ValueProvider factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (executor == null) {
            executor = factory.get();
        }
        return executor;
    }
}
