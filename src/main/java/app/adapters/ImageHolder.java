package app.adapters;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;

/**
 * Row view for ImageAdapter: a single image set at bind time.
 */
public final class ImageHolder extends BaseViewHolder {
   public ImageView image;

   public ImageHolder(View itemView) {
      super(itemView);
   }
}
