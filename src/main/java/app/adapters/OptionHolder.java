/*
 * Row holder for tool options: label shows the option name or is hidden, and icon shows its tinted
 * image.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionHolder extends RecyclerView.ViewHolder {
   public TextView label;
   public ImageView icon;

   public OptionHolder(View itemView) {
      super(itemView);
   }
}
