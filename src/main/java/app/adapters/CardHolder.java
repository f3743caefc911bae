/*
 * Row holder for pattern cards; CardAdapter fills card and image right after inflation, so both
 * are null until then.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder extends RecyclerView.ViewHolder {
   public MaterialCardView card;
   public ImageView image;

   public CardHolder(View itemView) {
      super(itemView);
   }
}
