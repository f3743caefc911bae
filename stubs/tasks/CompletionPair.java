// Stand-in for the holder of a CallbackToFutureAdapter completer.
package tasks;

import executors.Completer;

public final class CompletionPair {
    public final Completer completer;

    public CompletionPair(Completer completer) {
        this.completer = completer;
    }
}
