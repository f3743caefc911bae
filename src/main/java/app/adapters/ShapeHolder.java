package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

/**
 * Row view for ItemAdapter mode 1: icon, resizable card and label.
 */
public final class ShapeHolder extends BaseViewHolder {
   public ImageView image;
   public CardView card;
   public TextView label;
   public ShapeHolder(View itemView) {
      super(itemView);
   }
}
