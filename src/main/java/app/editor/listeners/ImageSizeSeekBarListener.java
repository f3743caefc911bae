package app.editor.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bratero.stylishfontsapp.MainActivity;

/**
 * Resizes the image view's width and height together from their base sizes
 * as the seek bar moves.
 */
public final class ImageSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity mainActivity;
    public final View view;
    public final SeekBar bar;
    public final int baseHeight;
    public final int baseWidth;

    public ImageSizeSeekBarListener(MainActivity mainActivity, ImageView view, SeekBar bar,
                                    int baseHeight, int baseWidth) {
        this.mainActivity = mainActivity;
        this.view = view;
        this.bar = bar;
        this.baseHeight = baseHeight;
        this.baseWidth = baseWidth;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        // At blurLevel 2 the image switches to FIT_CENTER with view-bound adjustment, which keeps
        // its aspect ratio. blurLevel then becomes 1, so the switch happens once per change to 2.
        if (mainActivity.blurLevel == 2) {
            ((ImageView)view).setAdjustViewBounds(true);
            ((ImageView)view).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        mainActivity.blurLevel = 1;

        // Layout params are read from the view again on each move.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int newHeight = baseHeight + progress - bar.getMax() / 2;
        int newWidth = baseWidth + progress - bar.getMax() / 2;
        // Both dimensions get the same offset, so they change by equal pixels, not in proportion.
        // Either side of the midpoint the offset from it is added. With max 200 and base 300 by
        // 200, progress 50 gives 250 by 150 and progress 150 gives 350 by 250.
        if (progress < 0 || progress > bar.getMax() / 2) {
            params.height = newHeight;
            params.width = newWidth;
            System.out.println("bbbbbbbbbb008=" + params.height);
        } else {
            int diff = progress - bar.getMax() / 2;
            params.height = baseHeight + diff;
            params.width = baseWidth + diff;
            System.out.println("bbbbbbbbbb009=" + params.height + " : " + diff);
        }
        view.setLayoutParams(params);

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
