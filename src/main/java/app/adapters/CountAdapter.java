/*
 * Binds LinkItem entries into TitledItemHolder rows that show a title, a subtitle and an image
 * read from the app assets. Each bind also builds a preferences object for "count2" and reads its
 * "pr2" value into the shared count field. It then passes that object and the item to a
 * ClickDispatcher with code 4, so count always holds what the last bind read.
 */
package app.adapters;

import com.bratero.stylishfontsapp.R;
import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.ClickDispatcher;
import models.LinkItem;
import androidx.recyclerview.widget.RecyclerView;

public final class CountAdapter extends RecyclerView.Adapter {
   public int count;
   public final List items;
   public final Context context;

   public CountAdapter(
    Context context, ArrayList items
   ) {
      this.context = context;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      return (long) position;
   }

   @Override
   public final int getItemViewType(int position) {
      // Each position is its own view type, so RecyclerView pools holders per position.
      // onCreateViewHolder ignores the value and always inflates the same layout.
      return position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TitledItemHolder titledHolder = (TitledItemHolder) holder;
      final LinkItem data = (LinkItem) this.items.get(position);
      if (data != null) {
         titledHolder.title.setText(data.title);
         titledHolder.subtitle.setText(data.subtitle);

         // If starting the image load fails, the error is only logged, so the text and the click
         // handling are still set.
         try {
            final RequestBuilder builder = Glide.with(this.context).asBitmap()
             .load("file:///android_asset/" + data.imagePath);
            builder.into(titledHolder.image);
         } catch (Exception e) {
            e.printStackTrace();
         }

         final com.google.android.gms.internal.measurement.D_2 preferences = new com.google.android.gms.internal.measurement.D_2(this.context, "count2");
         // getInt falls back to 0 when "pr2" is absent. The field is overwritten on every bind,
         // whatever the position.
         this.count = ((SharedPreferences) preferences.x).getInt("pr2", 0);
         titledHolder.itemView.setOnClickListener(
          new ClickDispatcher(this, preferences, data, 4)
         );
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(
    ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_promo, parent, false);
      TitledItemHolder holder = new TitledItemHolder(view);
      holder.image = view.findViewById(R.id.image);
      holder.title = view.findViewById(R.id.title);
      holder.subtitle = view.findViewById(R.id.subtitle);
      return holder;
   }
}
