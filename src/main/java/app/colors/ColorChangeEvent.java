/*
 * Plain view holder wrapping one inflated colour row of the presenter.
 */
package app.colors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of ColorPresenter. */
public final class ColorChangeEvent extends RecyclerView.ViewHolder {
    public ColorChangeEvent(View itemView) {
        super(itemView);
    }
}
