/*
 * Shows the seek bar's value in a label while it moves and, once the drag ends, blurs the stored
 * bitmap with MainActivity.blurBitmap, using the final progress as the float argument, and puts
 * the result in the target image view. The blur therefore runs once per drag gesture, not on every
 * step.
 */
package app.editor.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bratero.stylishfontsapp.MainActivity;

public final class BitmapSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final TextView label;
    public final Bitmap bitmap;
    public final Activity hostActivity;
    public final ImageView imageTarget;

    public BitmapSeekListener(MainActivity activity, TextView label, Bitmap bitmap, Activity hostActivity,
                               ImageView imageTarget) {
        this.activity = activity;
        this.label = label;
        this.bitmap = bitmap;
        this.hostActivity = hostActivity;
        this.imageTarget = imageTarget;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (label != null) {
            // The label gets the raw progress as text, so 12 shows as "12"; a null label is
            // skipped.
            label.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no bitmap nothing is drawn, so the image view keeps whatever it showed before.
        if (this.bitmap != null) {
            // Progress is widened to float, so a final position of 25 is passed as 25.0f.
            Bitmap resizedImage = MainActivity.blurBitmap(this.hostActivity, this.bitmap, (float) seekBar.getProgress());
            this.imageTarget.setImageBitmap(resizedImage);
        }
    }
}
