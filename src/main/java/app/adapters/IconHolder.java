package app.adapters;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;

/**
 * Row view for CardAdapter's non-zero modes: a single image.
 */
public final class IconHolder extends BaseViewHolder {
   public ImageView image;
   public IconHolder(View itemView) {
      super(itemView);
   }
}
