/*
 * Each run casts the target to DiyKeyboardActivity, refreshes its buttons and then posts this same
 * instance again on the activity's handler, one second later. It therefore repeats until it is
 * removed from that handler. kind is not read in run.
 */
package tasks;

import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;

/**
 * Kind 15: refreshes the DiyKeyboardActivity step buttons (enabled / default keyboard), then posts
 * itself again a second later; the activity removes it on pause, stop and destroy.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DiyKeyboardActivity activity = (DiyKeyboardActivity) target;
        activity.updateButtonStates();
        activity.handler.postDelayed(this, 1000);
    }
}
