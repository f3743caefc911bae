/*
 * The constructor stores only the item view, so the text and the three icon fields are null until
 * assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Text row of MixedAdapter: the text and its copy, share and more icons. */
public final class TextStyleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView copyIcon;
    public ImageView shareIcon;
    public ImageView moreIcon;

    public TextStyleViewHolder(View itemView) {
        super(itemView);
    }
}
