/*
 * Closes a ColorDialog when a view is clicked. The kind passed to the constructor selects a switch
 * branch, but every branch makes the same single dismiss call, including default for values
 * outside 0 to 19, so all instances behave alike whatever their kind.
 */
package app.editor.listeners;

import android.view.View;

import app.dialogs.ColorDialog;


public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final ColorDialog dialog;

    /**
     * dialog must be non-null for onClick to work; kind may be any int, since no value changes the
     * outcome.
     */
    public DismissClickListener(ColorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // For example, kind 7 and kind 42 both reach dialog.dismiss() once and then leave the
        // switch.
        switch (this.kind) {
            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;  
            case 0:
                dialog.dismiss();
                break;                  
            case 10:
                dialog.dismiss();
                break;

            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            // Values below 0 or above 19 land here; there is no break, but this is the last
            // branch, so nothing falls through.
            default:
                dialog.dismiss();

        }
    }

}
