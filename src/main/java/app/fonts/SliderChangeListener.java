/*
 * Turns seek-bar progress into a pending setting on SettingsFragment and mirrors it in a label.
 * PreferenceClickListener later saves those pending fields, so the slider itself writes no
 * preference.
 */
package app.fonts;

import android.widget.SeekBar;
import android.widget.TextView;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    // 1: vibration duration, 2: sound volume, 3: long-press timeout, 4: keyboard height
    public final int mode;
    public final TextView valueLabel;
    public final SettingsFragment fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Modes other than 1–4 change nothing.
        switch (mode) {
            case 1: {
                fragment.pendingVibrationDuration = progress;
                valueLabel.setText(progress + " ms");
                break;
            }
            case 2: {
                // Progress 35 becomes a volume of 0.35, labelled "35".
                fragment.pendingSoundVolume = progress / 100.0F;
                valueLabel.setText(progress + "");
                break;
            }
            case 3: {
                // Each step is 10 ms, so progress 25 gives 250 ms. Progress below 10 gives under
                // 100 ms and leaves both the pending value and the label unchanged.
                float timeout = progress * 10.0F;
                if (timeout < 100.0F) {
                    break;
                }
                fragment.pendingLongPressTimeout = (int) timeout;
                valueLabel.setText(fragment.pendingLongPressTimeout + " ms");
                break;
            }
            case 4: {
                // Offsets progress by 50, so progress 0 means 50 %; progress 25 gives 75 % and a
                // height of 0.75.
                float percent = progress + 50.0F;
                fragment.pendingHeight = percent / 100.0F;
                valueLabel.setText((int) percent + "%");
                break;
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SliderChangeListener(SettingsFragment fragment, int mode, TextView textView) {
        this.fragment = fragment;
        this.mode = mode;
        this.valueLabel = textView;
    }
}
