/*
 * Handles a dialog button press in one of three ways fixed by the kind given at construction. Kind
 * 1 opens the system input-method settings and dismisses the dialog, kind 0 finishes the Activity
 * held as context, and every other kind finishes it as a SettingsActivity.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.bratero.stylishfontsapp.MyKeyboard.settings.SettingsActivity;

public final class DialogExitClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Context context;

    public DialogExitClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
                // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a Context that is not an
                // Activity throws, so the flag lets any Context be used here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
                return;
            case 0:
                Activity activity = (Activity) context;
                activity.finish();
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) context;
                settingsActivity.finish();
                return;
        }
    }
}
