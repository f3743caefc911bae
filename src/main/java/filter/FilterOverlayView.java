/*
 * Image view whose colour filter is rebuilt from its ColorAdjustment each time a drawable is set,
 * so a new image keeps the current adjustment.
 */
package filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its picture through colorAdjustment's colour matrix. */
public class FilterOverlayView extends AppCompatImageView {
    /**
     * Read only in setImageDrawable, so changes to its values show when the next image is set.
     */
    public ColorAdjustment colorAdjustment;
    public boolean overlay;
    public Drawable altDrawable;
    public Drawable drawable;
    public float crossfade;
    public float roundPercent;
    public float round;
    public Drawable[] layers;
    public float panX;
    public float panY;
    public float zoom;
    public float rotate;

    public FilterOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // While colorAdjustment is null, images are shown without a colour filter.
        if (colorAdjustment != null) {
            setColorFilter(colorAdjustment.filter());
        }
    }
}
