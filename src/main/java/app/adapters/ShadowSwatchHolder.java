/*
 * StrokeShadowPresenter.onCreateViewHolder looks up the swatch and icon fields and assigns them.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Colour swatch row of StrokeShadowPresenter: the tinted swatch and the picker icon of row 0. */
public final class ShadowSwatchHolder extends RecyclerView.ViewHolder {
    public View swatch;
    public View icon;

    public ShadowSwatchHolder(View itemView) {
        super(itemView);
    }
}
