package app.cropper;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Consumes the back and search keys so they do not close the dialog.
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Any other key returns false and gets the dialog's normal handling.
        if (keyCode != KeyEvent.KEYCODE_SEARCH) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
        }
        return true;
    }
}
