package tasks;

import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;

/** Kind 15: refreshes the DiyKeyboardActivity step buttons (enabled / default keyboard). */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DiyKeyboardActivity) target).updateButtonStates();
    }
}
