package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.EditorMenuClickListener;
import models.LinkItem;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

/**
 * Grid of LinkItem images taken from the assets folder. A tap passes the item to
 * EditorMenuClickListener with code 5.
 */
public final class ImageAdapter extends BaseAdapter {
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

   /**
    * One view type per position, so holders are never reused across positions.
    */
   @Override
   public final int getItemViewType(int position) {
      return position;
   }

   @Override
   public final void onBindViewHolder(BaseViewHolder holder, int position) {
      ImageHolder holder3 = (ImageHolder) holder;
      final LinkItem data = (LinkItem)this.items.get(position);
      // A null entry gets neither an image nor a click listener.
      if (data != null) {
         ImageView image = holder3.image;

         // Load failures are printed and ignored, so the tap listener is still attached.
         try {
            com.bumptech.glide.j_2 builder = com.bumptech.glide.b_2.d(this.context).l()
             .B("file:///android_asset/" + data.imagePath);
            builder.z(image);
         } catch (Exception e) {
            e.printStackTrace();
         }

         holder3.itemView.setOnClickListener(
          new EditorMenuClickListener(this, 5, data)
         );
      }
   }

   @Override
   public final BaseViewHolder onCreateViewHolder(
    ViewGroup parent, int viewType) {
      final View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558604, parent, false);
      ImageHolder holder = new ImageHolder(inflate);
      holder.image = inflate.findViewById(2131362272);
      return holder;
   }
}
