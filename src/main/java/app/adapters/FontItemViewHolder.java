package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.T_2;

/**
 * Holder for font rows in FontListAdapter variant 1. The fields are assigned in g.
 */
public final class FontItemViewHolder extends T_2 {
    public ImageView heartIcon;
    public ImageView image;
    public TextView title;

    public FontItemViewHolder(View view) {
        super(view);
    }
}
