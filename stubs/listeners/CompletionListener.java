// Stand-in for RxJava's Action: run once a step completes.
package listeners;

public interface CompletionListener {
    void run();
}
