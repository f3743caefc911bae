/*
 * Dispatches DashboardActivity's clicks by action code: 0 opens DiyKeyboardActivity, 1 dismisses
 * the prime dialog and any other value dismisses the more-apps dialog, each dialog only when it
 * exists.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.DashboardActivity;
import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;

public final class DashboardClickListener implements View.OnClickListener
{
    public final int action;
    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every action code above 1 falls to the more-apps branch.
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity.self, DiyKeyboardActivity.class));
                break;
            case 1:
                if (activity.primeDialog != null) {
                    activity.primeDialog.dismiss();
                }
                break;
            default:
                if (activity.moreApps != null) {
                    activity.moreApps.dismiss();
                }
                break;
        }
    }
}
