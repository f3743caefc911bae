/*
 * Handles one of six filter tiles, the tile fixed by mode at construction. A click first has the
 * activity tint the six tile icons with a one-based index, then runs the activity's cached bitmap
 * through applySplitFilter and shows the result in seventhImage. Each click redraws all six icons
 * and replaces the preview.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.stylishfontsapp.MainActivity;

/**
 * Listener for the six filter tiles: tints the six icons for the chosen tile and shows
 * the cached bitmap with the matching filter in the seventh image.
 *
 *   mode 0 – tintSixIcons(1, ...) + filter 1
 *   mode 1 – tintSixIcons(2, ...) + filter 2
 *   mode 2 – tintSixIcons(3, ...) + filter 6
 *   mode 3 – tintSixIcons(4, ...) + filter 4
 *   mode 4 – tintSixIcons(5, ...) + filter 8
 *   other  – tintSixIcons(6, ...) + filter 9
 */
public final class FontStyleClickListener implements View.OnClickListener {

    /**
     * Fixed tile index; 0 to 4 have their own branch, and any other value acts as the sixth tile.
     */
    private final int         mode;
    /**
     * Supplies the tint and filter methods and the cached bitmap; the bitmap is read at click
     * time, so the preview uses whatever is cached at that moment.
     */
    private final MainActivity activity;
    private final ImageView   firstImage;
    private final ImageView   secondImage;
    private final ImageView   thirdImage;
    private final ImageView   fourthImage;
    private final ImageView   fifthImage;
    private final ImageView   sixthImage;
    /**
     * Preview view that receives the filtered bitmap.
     */
    private final ImageView   seventhImage;

    public FontStyleClickListener(MainActivity activity,
                                  ImageView firstImage,
                                  ImageView secondImage,
                                  ImageView thirdImage,
                                  ImageView fourthImage,
                                  ImageView fifthImage,
                                  ImageView sixthImage,
                                  ImageView seventhImage,
                                  int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
    }

    @Override
    public void onClick(View view) {
        // The tint index is always mode + 1, and 6 for the default, but the filter code does not
        // follow it: modes 0, 1 and 3 use 1, 2 and 4, while mode 2 uses 6, mode 4 uses 8 and the
        // default uses 9. Example: mode 2 tints with 3 and filters with 6.
        switch (mode) {
            case 0: {
                activity.tintSixIcons(1, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                seventhImage.setImageBitmap(activity.applySplitFilter(activity.cachedBitmap, 1));
                break;
            }
            case 1: {
                activity.tintSixIcons(2, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                seventhImage.setImageBitmap(activity.applySplitFilter(activity.cachedBitmap, 2));
                break;
            }
            case 2: {
                activity.tintSixIcons(3, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                seventhImage.setImageBitmap(activity.applySplitFilter(activity.cachedBitmap, 6));
                break;
            }
            case 3: {
                activity.tintSixIcons(4, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                seventhImage.setImageBitmap(activity.applySplitFilter(activity.cachedBitmap, 4));
                break;
            }
            case 4: {
                activity.tintSixIcons(5, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                seventhImage.setImageBitmap(activity.applySplitFilter(activity.cachedBitmap, 8));
                break;
            }
            default: {
                activity.tintSixIcons(6, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage);
                // Any mode above 4, or below 0, lands here.
                seventhImage.setImageBitmap(activity.applySplitFilter(activity.cachedBitmap, 9));
                break;
            }
        }
    }
}
