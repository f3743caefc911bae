/*
 * The constructor sets only the item view, so templateView stays null until something assigns it.
 */
package app.adapters;

import android.view.View;
import com.google.android.ads.nativetemplates.TemplateView;

import androidx.recyclerview.widget.RecyclerView;

/** Native ad row of MixedAdapter. */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView templateView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
