/*
 * The constructor sets only the item view, so image, card and label stay null until the adapter
 * assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/** Size choice row of ItemAdapter mode 2: icon, card and label. */
public final class SizeOptionHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CardView card;
    public TextView label;

    public SizeOptionHolder(View itemView) {
        super(itemView);
    }
}
