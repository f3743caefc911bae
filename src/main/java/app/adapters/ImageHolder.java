/*
 * Row holder for ImageAdapter tiles; the adapter sets image after inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
   public ImageView image;

   public ImageHolder(View itemView) {
      super(itemView);
   }
}
