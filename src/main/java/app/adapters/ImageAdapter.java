/*
 * Shows LinkItem entries as image-only tiles loaded with Glide from the app assets, reading only
 * imagePath from each item. Each tile gets an EditorMenuClickListener with code 5 that carries the
 * item.
 */
package app.adapters;

import com.bratero.stylishfontsapp.R;
import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.EditorMenuClickListener;
import models.LinkItem;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageAdapter extends RecyclerView.Adapter {
   public final List items;
   public final Context context;

   public ImageAdapter(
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
      return (long)position;
   }

   @Override
   public final int getItemViewType(int position) {
      // Returning the position makes every row its own view type, so holders are never shared
      // between positions. The viewType argument is not used when creating them.
      return position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ImageHolder imageHolder = (ImageHolder) holder;
      final LinkItem data = (LinkItem)this.items.get(position);
      // A null entry is skipped entirely, leaving the holder's previous image and listener.
      if (data != null) {
         // Exceptions while starting the load are logged and swallowed, so the click listener is
         // still attached.
         try {
            RequestBuilder builder = Glide.with(this.context).asBitmap()
             .load("file:///android_asset/" + data.imagePath);
            builder.into(imageHolder.image);
         } catch (Exception e) {
            e.printStackTrace();
         }

         imageHolder.itemView.setOnClickListener(
          new EditorMenuClickListener(this, 5, data)
         );
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(
    ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon, parent, false);
      ImageHolder holder = new ImageHolder(view);
      holder.image = view.findViewById(R.id.image);
      return holder;
   }
}
