package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of FontListPresenter. */
public final class FontSelectEvent extends RecyclerView.ViewHolder {
    public FontSelectEvent(View itemView) {
        super(itemView);
    }
}
