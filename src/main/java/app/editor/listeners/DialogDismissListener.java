/*
 * Closes a dialog from a button click, using dismiss() for mode 0 and cancel() otherwise; which
 * button was pressed is ignored.
 */
package app.editor.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener.
 *
 * Mode 0 – calls dialog.dismiss()
 * Any other mode – calls dialog.cancel()
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    private final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // cancel() also runs the dialog's cancel listener before dismissing.
                dialog.cancel();
                break;
        }
    }
}
