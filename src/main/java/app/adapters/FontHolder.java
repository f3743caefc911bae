package app.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Row view for FontAdapter mode 0: the font name and a sample line.
 */
public final class FontHolder extends BaseViewHolder {
   public TextView title;
   public TextView subtitle;
   public FontHolder(View itemView) {
      super(itemView);
   }
}
