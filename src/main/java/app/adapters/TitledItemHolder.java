/*
 * Row holder for CountAdapter entries, holding the image, title and subtitle views that the
 * adapter looks up after inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitledItemHolder extends RecyclerView.ViewHolder {
   public ImageView image;
   public TextView title;
   public TextView subtitle;
   public TitledItemHolder(View itemView) {
      super(itemView);
   }
}
