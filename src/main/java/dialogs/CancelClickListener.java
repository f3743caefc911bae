/*
 * Click handler that dismisses whatever dialog ActiveDialogHolder currently holds; when none is
 * held, the tap does nothing.
 */
package dialogs;

import android.view.View;

import app.dialogs.ActiveDialogHolder;

/** Cancel button of the shared active dialog: closes it. */
public final class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (ActiveDialogHolder.activeDialog != null) {
            ActiveDialogHolder.activeDialog.dismiss();
        }
    }
}
