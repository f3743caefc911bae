/*
 * Maps the checked radio button of ProfileMakerActivity's save-format group to a bitmap compress
 * format and stores it in the activity's saveFormat.
 */
package app.ui;

import com.bratero.stylishfontsapp.R;
import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;

/**
 * check listener for the Saving Format options on the ProfileMakerActivity
 */
public final class ProfileFormatCheckListener implements RadioGroup.OnCheckedChangeListener
{
    public final ProfileMakerActivity activity;

    public ProfileFormatCheckListener(ProfileMakerActivity profileMakerActivity) {
        this.activity = profileMakerActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Bitmap.CompressFormat compressFormat;
        switch (checkedId) {
            case R.id.radio_jpeg:
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            case R.id.radio_png:
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
            // Any other id, including -1 for a cleared group, returns without touching saveFormat,
            // which keeps its last value.
            default:
                return;
        }
        activity.saveFormat = compressFormat;
    }
}
