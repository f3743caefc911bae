/*
 * Each run casts the target to CustomizeKbdActivity and makes its lottieView visible. A null view
 * is skipped instead of throwing. kind is stored but not read in run.
 */
package tasks;

import android.view.View;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;

/** Kind 14: runs after an interstitial was shown on CustomizeKbdActivity and shows its ad button again. */
public final class ScheduledTask implements Runnable {
    public final Object target;
    public final int kind;

    public ScheduledTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        CustomizeKbdActivity activity = (CustomizeKbdActivity) target;
        if (activity.lottieView != null) {
            activity.lottieView.setVisibility(View.VISIBLE);
        }
    }
}
