/*
 * Receives the Dexter result of the write-storage request made by StoragePermissionClickListener.
 * A full grant opens the image picker with request code 889, the same code used on newer API
 * levels. A permanent denial shows the activity's permission dialog, and a plain denial does
 * nothing.
 */
package app.fonts;

import com.bratero.stylishfontsapp.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public  final class StoragePermissionListener implements MultiplePermissionsListener {

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            MainActivity activity= (MainActivity) fragment.requireActivity();
            activity.pickImage(fragment.requireActivity(), 889);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            // check for permanent denial of any permission
            MainActivity activity= (MainActivity) fragment.requireActivity();
            activity.showPermissionDialog(fragment.requireActivity());

        }
    }

    public final ColorPickerFragment fragment;

    public StoragePermissionListener(ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
        // The request continues without any explanation screen of its own.
        token.continuePermissionRequest();
    }
}
