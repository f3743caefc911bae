/*
 * Row holder for sticker icons; CardAdapter sets its single image after inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconHolder extends RecyclerView.ViewHolder {
   public ImageView image;
   public IconHolder(View itemView) {
      super(itemView);
   }
}
