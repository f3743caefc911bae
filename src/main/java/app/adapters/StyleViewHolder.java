/*
 * Title, icon and background start null because the constructor sets only the item view.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Share-target row of FontListAdapter: label, app icon and background. */
public final class StyleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public View background;

    public StyleViewHolder(View itemView) {
        super(itemView);
    }
}
