/*
 * Runs one of three actions per click, chosen by the fixed mode: close the app's task stack,
 * dismiss the shared active dialog and then close, or open the app's market page. A failure to
 * open the page is reported with a toast instead of crashing.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialogs.ActiveDialogHolder;

/**
 * Closes the app (modes 0 and 1, the latter dismissing the active dialog first)
 * or opens the app's store page.
 */
public final class ExitOrRateClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ExitOrRateClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finishAffinity();
                return;
            case 1:
                // ActiveDialogHolder.activeDialog must be set when mode is 1; the dialog is
                // dismissed before finishAffinity so it is closed before its activity goes away.
                ActiveDialogHolder.activeDialog.dismiss();
                activity.finishAffinity();
                return;
            default:
                try {
                    StringBuilder sb = new StringBuilder("market://details?id=");
                    sb.append(activity.getPackageName());
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, "Operation Not Supported", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
