package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.T_2;

/**
 * Holder for a favourites row. FontListAdapter.g assigns the fields after inflation.
 */
public final class FavoriteViewHolder extends T_2 {
    public ImageView favIcon;
    public TextView title;

    public FavoriteViewHolder(View view) {
        super(view);
    }
}
