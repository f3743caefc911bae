// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer.
package executors;

public interface Completer {
    void complete(Object value);

    void fail(Exception e);
}
