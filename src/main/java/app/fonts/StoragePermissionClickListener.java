/*
 * Click handler shared by the color picker's FAB and select button; the int id picks the action.
 * Id 0 scrolls the fragment's list to the top. Any other id starts picking an image with request
 * code 889: directly on API 29 and later, or on older versions after a Dexter check of the
 * write-storage permission, whose result goes to StoragePermissionListener.
 */
package app.fonts;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.bratero.stylishfontsapp.MainActivity;
import com.karumi.dexter.Dexter;

public  final class StoragePermissionClickListener implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        if (id == 0)
        {
            // The fragment's recyclerView is assigned in onCreateView, so this needs the view to
            // have been created.
            fragment.recyclerView.smoothScrollToPosition(0);
        }
        else
        {
            // From API 29 on, no storage permission is requested before picking.
            if (Build.VERSION.SDK_INT >= 29) {
                MainActivity activity= (MainActivity) fragment.requireActivity();
                activity.pickImage(fragment.requireActivity(), 889);
            } else {
                Dexter.withContext(fragment.requireActivity())
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new StoragePermissionListener(fragment)).check();
            }
        }
    }
    public final int id;
    public final ColorPickerFragment fragment;

    public StoragePermissionClickListener(ColorPickerFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
