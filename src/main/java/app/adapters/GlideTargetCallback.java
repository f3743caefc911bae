package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Image row of StringListAdapter, loaded with Glide. */
public final class GlideTargetCallback extends RecyclerView.ViewHolder {
    public ImageView image;

    public GlideTargetCallback(View itemView) {
        super(itemView);
    }
}
