/*
 * Row holder for font entries: title takes the font name and subtitle the sample text.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontHolder extends RecyclerView.ViewHolder {
   public TextView title;
   public TextView subtitle;
   public FontHolder(View itemView) {
      super(itemView);
   }
}
