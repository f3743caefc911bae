package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.T_2;

/**
 * Holder with a container, two images and a label. The fields start null and must be assigned
 * before binding.
 */
public final class PreviewViewHolder extends T_2 {
    public View container;
    public ImageView previewImage;
    public ImageView thumbImage;
    public TextView label;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
