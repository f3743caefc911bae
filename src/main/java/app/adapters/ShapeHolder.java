/*
 * Row holder for crop options in ItemAdapter mode 1; binding recolours, resizes and rounds its
 * card for each item.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeHolder extends RecyclerView.ViewHolder {
   public ImageView image;
   public CardView card;
   public TextView label;
   public ShapeHolder(View itemView) {
      super(itemView);
   }
}
