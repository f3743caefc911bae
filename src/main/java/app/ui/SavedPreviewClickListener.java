/*
 * Handles the two buttons of SavedPreviewActivity's confirm dialog: mode 0 closes the screen, and
 * any other mode deletes the saved image first. Both modes show an interstitial unless
 * interstitials are blocked, and both dismiss the dialog before acting.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.SavedPreviewActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;

import java.io.File;

import app.editor.listeners.ScanCompletedListener;

/**
 * handler to respond to exit dialog action
 */
public final class SavedPreviewClickListener implements View.OnClickListener
{
    public final int mode;
    public final SavedPreviewActivity activity;

    public SavedPreviewClickListener(SavedPreviewActivity savedPreviewActivity, int mode) {
        this.mode = mode;
        this.activity = savedPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (!AppControllerZ.interstitialBlocked) {
                    AppControllerZ.showInterstitial(activity.activity);
                }
                activity.confirmDialog.dismiss();
                activity.finish();
                return;
            default:
                if (!AppControllerZ.interstitialBlocked) {
                    AppControllerZ.showInterstitial(activity.activity);
                }
                activity.confirmDialog.dismiss();
                File file = new File(activity.imagePath);
                // A missing file does nothing more; a failed delete keeps the screen open and
                // shows a message. The media scanner is given the path after either delete
                // outcome, so the media store sees the change.
                if (file.exists() && file.getPath().equals(activity.imagePath)) {
                    if (file.delete()) {
                        activity.finish();
                    } else {
                        activity.showMessage("Failed! Try again later");
                    }
                    MediaScannerConnection.scanFile(activity.context, new String[]{activity.imagePath}, null, new ScanCompletedListener());
                }
        }
    }
}
