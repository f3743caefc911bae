/*
 * eager is a concurrent set, so providers can be added from several threads; deferred is volatile,
 * so every thread sees it once it is set.
 */
package app.inappmessaging;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set filled lazily (HeadlessTask kind 1): providers go into eager until deferred, the set of
 * resolved values, exists.
 */
public final class SetHolder {
    public final Set<Object> eager = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> deferred;
}
