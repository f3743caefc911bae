/*
 * Resizes one dimension of an image view from a base size as the seek bar moves. Mode 0 writes
 * width and every other mode writes height. On each change it also switches the image to
 * stretch-to-fit while the activity's blurLevel is 2, then sets blurLevel to 1. Touch start and
 * stop are sent by mode to four private handlers.
 */
package app.editor.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bratero.stylishfontsapp.MainActivity;

/**
 * Resizes the image view's width (mode 0) or height (other modes) from a base
 * size as the seek bar moves. Progress in the lower half of the bar shrinks
 * the view below the base size.
 */
public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final MainActivity mainActivity;
    public final View view;
    public final SeekBar bar;
    /**
     * The same params object is changed on every move and reapplied. Mode 0 changes only its
     * width, and other modes change only its height.
     */
    public final ViewGroup.LayoutParams layoutParams;
    /**
     * The size shown at the bar's midpoint, where progress equals getMax() / 2 with integer
     * division. With max 201 the midpoint is 100.
     */
    public final int baseSize;

    public SizeSeekBarListener(MainActivity mainActivity, ImageView view, SeekBar bar,
                               ViewGroup.LayoutParams layoutParams, int baseSize, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
        this.view = view;
        this.bar = bar;
        this.layoutParams = layoutParams;
        this.baseSize = baseSize;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // Modes 0, 1 and 2 each have a handler, and every other mode goes to handleBarD.
        switch (mode) {
            case 0: handleBarA(seekbar); return;
            case 1: handleBarB(seekbar); return;
            case 2: handleBarC(seekbar); return;
            default: handleBarD(seekbar); return;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean isUser) {
        // Only mode 0 is treated apart here, so modes 1, 2 and higher all resize height.
        switch (mode) {
            case 0: {
                // FIT_XY with adjusted bounds off makes the bitmap stretch to the exact size set
                // below.
                if (mainActivity.blurLevel == 2) {
                    ((ImageView)view).setAdjustViewBounds(false);
                    ((ImageView)view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
                // Setting blurLevel to 1 means the scale type is switched only on the first move
                // after blurLevel becomes 2.
                mainActivity.blurLevel = 1;
                int newSize;
                // Either side of half the bar, the offset from the midpoint is added to the base.
                // With max 200 and base 300: progress 50 gives 250, progress 100 gives 300, and
                // progress 150 gives 350.
                if (progress < 0 || progress > bar.getMax() / 2) {
                    newSize = baseSize + progress - bar.getMax() / 2;
                } else {
                    // The result is not clamped. With base 50 and max 200, progress 0 gives -50,
                    // and results of -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
                    newSize = baseSize + (progress - bar.getMax() / 2);
                }
                layoutParams.width = newSize;
                // setLayoutParams is needed to request a new layout, because changing the field
                // alone does not resize the view.
                view.setLayoutParams(layoutParams);
                return;
            }
            default: {
                if (mainActivity.blurLevel == 2) {
                    ((ImageView)view).setAdjustViewBounds(false);
                    ((ImageView)view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
                mainActivity.blurLevel = 1;
                int newSize;
                if (progress < 0 || progress > bar.getMax() / 2) {
                    // Gives the same value as the width branch. With max 200 and base 300,
                    // progress 120 gives a height of 320.
                    newSize = baseSize + progress - bar.getMax() / 2;
                } else {
                    newSize = baseSize + (progress - bar.getMax() / 2);
                }
                layoutParams.height = newSize;
                view.setLayoutParams(layoutParams);
                return;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        switch (mode) {
            case 0: handleBarA(seekbar); return;
            case 1: handleBarB(seekbar); return;
            case 2: handleBarC(seekbar); return;
            default: handleBarD(seekbar); return;
        }
    }

    private void handleBarA(SeekBar seekbar) {
    }

    private void handleBarB(SeekBar seekbar) {
    }

    private void handleBarC(SeekBar seekbar) {
    }

    private void handleBarD(SeekBar seekbar) {
    }
}
