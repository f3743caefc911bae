/*
 * Holds a font-list row's title, heart icon and image, which FontListAdapter variant 1 assigns
 * from list_item_favorite.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView heartIcon;
    public ImageView image;
    public TextView title;

    public FontItemViewHolder(View view) {
        super(view);
    }
}
