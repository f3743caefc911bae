// Stand-in for Play services' TaskCompletionSource: set once, and waiters are woken.
package app.tasks;

public final class CompletionSignal {
    public Object result;
    public boolean done;

    /**
     * A second call just overwrites the result here, whereas Play services throws an
     * IllegalStateException.
     */
    public synchronized void setResult(Object result) {
        this.result = result;
        this.done = true;
        notifyAll();
    }
}
