/*
 * Runnable that clears CustomizeKbdActivity's pending-changes flag when it runs, so the next Back
 * press warns again.
 */
package handlers;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;

/**
 * Kind 2: posted when Back on CustomizeKbdActivity warned about unsaved changes; it ends the short
 * time in which a second Back leaves the page without the warning.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The target must be a CustomizeKbdActivity, whatever the kind, or the cast throws.
     */
    @Override
    public void run() {
        ((CustomizeKbdActivity) target).changesPending = false;
    }
}
