/*
 * Plain view holder that only wraps the row's inflated item view.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of FontListPresenter. */
public final class FontRowHolder extends RecyclerView.ViewHolder {
    public FontRowHolder(View itemView) {
        super(itemView);
    }
}
