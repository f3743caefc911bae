package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Row views for OptionAdapter: the option label and icon.
 */
public final class OptionHolder extends BaseViewHolder {
   public TextView label;
   public ImageView icon;

   public OptionHolder(View itemView) {
      super(itemView);
   }
}
