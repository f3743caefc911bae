/*
 * Holds a favourites row's title and heart icon, which FontListAdapter variant 0 assigns and then
 * binds to an un-favourite click.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public ImageView favIcon;
    public TextView title;

    public FavoriteViewHolder(View view) {
        super(view);
    }
}
