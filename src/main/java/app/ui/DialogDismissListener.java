/*
 * Dismisses the dialog given at construction on any click; the action code selects a branch, but
 * every branch, including the default, makes the same dismiss call.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * click handler to dismiss a passed in dialog object
 */
public final class DialogDismissListener implements View.OnClickListener
{
    public final int action;
    public final Dialog mAlertDialog;

    /**
     * The dialog must be non-null, since onClick dismisses it without a check.
     */
    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.mAlertDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                mAlertDialog.dismiss();
                return;
            case 1:
                mAlertDialog.dismiss();
                return;
            case 2:
                mAlertDialog.dismiss();
                return;
            default:
                mAlertDialog.dismiss();
                return;
        }
    }

}
