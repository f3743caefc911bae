/*
 * value is volatile, so a value set on one thread is seen by the others; comparing it with the
 * shared UNSET instance tells whether it has been filled.
 */
package app.inappmessaging;

import providers.ProvidedListener;
import providers.ValueProvider;

/**
 * A provider that is filled in once, later (HeadlessTask kind 0): until then value is UNSET, and
 * the listener waits to hear of it.
 */
public final class SingleProvider {
    public static final ValueProvider UNSET = () -> null;

    public volatile ValueProvider value = UNSET;
    public ProvidedListener listener;

    public SingleProvider(ProvidedListener listener) {
        this.listener = listener;
    }
}
