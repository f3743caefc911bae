/*
 * The constructor sets only the item view, so image stays null until it is assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Image row of StringListAdapter, loaded with Glide. */
public final class ImageRowHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
