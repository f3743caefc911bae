/*
 * Ends the crop screen once the cropped image is saved: the Uri goes back to the caller as the
 * activity result, any progress dialog is closed, and the activity finishes.
 */
package delegates;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;

/** The crop screen's save callback. */
public final class Delegate {
    public final CropImageActivity activity;

    public Delegate(CropImageActivity activity) {
        this.activity = activity;
    }

    /** Returns the saved crop's Uri as the result, closes "Please Wait" and leaves the screen. */
    public void onSaved(Uri uri) {
        activity.setResult(CropImageActivity.RESULT_OK, new Intent().setData(uri));
        // Looked up by tag, so a missing dialog or a fragment of another type is skipped.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        // State loss is allowed because the save can finish after the activity has saved its
        // state, when a plain dismiss would throw.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        activity.finish();
    }
}
