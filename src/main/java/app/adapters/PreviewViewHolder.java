/*
 * Holds a preview row's container, preview and thumbnail images and label, which the code that
 * inflates the row must assign before binding.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView previewImage;
    public ImageView thumbImage;
    public TextView label;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
