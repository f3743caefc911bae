/*
 * Replaces the image view's picture on each click with a new bitmap made by
 * MainActivity.applyBlurSplit. The activity does the filtering, and this listener only picks the
 * variant number from its fixed mode. It then shows the result in the stored image view.
 */
package app.editor.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bratero.stylishfontsapp.MainActivity;

/**
 * Shows the bitmap produced by {@code applyBlurSplit(...)} in the image view
 * when clicked; the mode selects the variant passed to it.
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click of one instance requests the same variant number.
     */
    public final int mode;
    public final MainActivity activity;
    public final Activity context;
    /**
     * Each click passes this same bitmap, not the picture the view currently shows, so the result
     * depends only on this bitmap and the variant.
     */
    public final Bitmap bitmap;
    public final ImageView imageView;

    /**
     * @param mode which variant to apply when clicked:
     *             0     -> applyBlurSplit(..., 1)
     *             1     -> applyBlurSplit(..., 4)
     *             2     -> applyBlurSplit(..., 2)
     *             3     -> applyBlurSplit(..., 8)
     *             4     -> applyBlurSplit(..., 6)
     *             other -> applyBlurSplit(..., 9)
     */
    public FilterClickListener(MainActivity activity, Activity context, Bitmap bitmap, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The variant numbers do not follow the mode order. For example, mode 1 asks for 4 and
        // mode 2 asks for 2.
        switch (mode) {
            case 0:
                imageView.setImageBitmap(activity.applyBlurSplit(context, bitmap, 1));
                return;
            case 1:
                imageView.setImageBitmap(activity.applyBlurSplit(context, bitmap, 4));
                return;
            case 2:
                imageView.setImageBitmap(activity.applyBlurSplit(context, bitmap, 2));
                return;
            case 3:
                imageView.setImageBitmap(activity.applyBlurSplit(context, bitmap, 8));
                return;
            case 4:
                imageView.setImageBitmap(activity.applyBlurSplit(context, bitmap, 6));
                return;
            // Covers mode 5 and every value not matched above, including negative ones, and all of
            // them give variant 9.
            default:
                imageView.setImageBitmap(activity.applyBlurSplit(context, bitmap, 9));
                return;
        }
    }
}
