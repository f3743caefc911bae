package app.cropper;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Consumes the back (4) and search (84) keys so they do not close the dialog.
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Any key other than 84 or 4 returns false and gets the dialog's normal handling.
        if (keyCode != 84) {
            if (keyCode != 4) {
                return false;
            }
        }
        return true;
    }
}
