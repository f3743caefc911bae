/*
 * Handles a dialog button by cancelling the dialog and opening the system's application details
 * screen for this app's package. It waits for a result with a fixed request code.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bratero.stylishfontsapp.MainActivity;

/**
 * Cancels the dialog and opens the system settings page for this app.
 */
public final class OpenSettingsDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;
    public final Activity activity;

    public OpenSettingsDialogListener(MainActivity mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled before the settings screen is started, so it is not left open
        // behind that screen.
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        // The result comes back to this activity's onActivityResult with request code 101.
        this.activity.startActivityForResult(intent, 101);
    }
}
