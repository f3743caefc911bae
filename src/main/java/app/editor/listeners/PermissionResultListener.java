/*
 * Reacts to the result of a Dexter multi-permission request. Modes 0 and 1 open the image picker,
 * and any other mode saves an image through ProfileMakerActivity. In every mode, a permanent
 * denial shows the permission dialog and a plain denial does nothing. When a rationale is called
 * for, the request simply continues.
 */
package app.editor.listeners;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    /**
     * 0 and 1 behave the same and open the picker; any other value saves the image.
     */
    public final int mode;
    public final MainActivity activity;
    public final Object data;
    /**
     * Passed on to pickImage in modes 0 and 1, and as the second argument to saveImage otherwise.
     */
    public final int requestCode;

    /**
     * What data holds depends on mode. Modes 0 and 1 need an Activity for the picker; other modes
     * need a Bitmap.CompressFormat and an activity that is a ProfileMakerActivity.
     */
    public PermissionResultListener(MainActivity activity, Object data, int requestCode, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
        this.requestCode = requestCode;
    }


    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request without showing any rationale, so the system prompt appears again
        // directly.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.mode) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity.pickImage((Activity) this.data,this.requestCode);
                    return;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    activity.showPermissionDialog((Activity) this.data);
                    return;
                } else {
                    // A plain denial ends silently, and a later request can prompt again.
                    return;
                }
            case 1:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity.pickImage((Activity) this.data,this.requestCode);
                    return;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    activity.showPermissionDialog((Activity) this.data);
                    return;
                } else {
                    return;
                }
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ProfileMakerActivity)this.activity).saveImage((Bitmap.CompressFormat) this.data, this.requestCode);
                    return;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ((ProfileMakerActivity)this.activity).showPermissionDialog(((ProfileMakerActivity)this.activity).activity);
                    return;
                } else {
                    return;
                }
        }
    }
}
