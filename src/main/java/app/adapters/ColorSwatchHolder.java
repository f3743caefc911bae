/*
 * The constructor sets only the item view, so swatch and icon stay null until assigned.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Colour swatch row of FontAdapter: the tinted swatch and the picker icon of row 0. */
public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public View swatch;
    public View icon;

    public ColorSwatchHolder(View itemView) {
        super(itemView);
    }
}
