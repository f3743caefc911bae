/*
 * Feeds a RecyclerView with one of two row kinds, chosen once by the type given to the
 * constructor. Type 0 shows CardItem entries as pattern cards whose image is read from the app
 * assets, and any other type shows String entries as sticker icons loaded by Glide.
 * onCreateViewHolder and onBindViewHolder both switch on the stored viewType field, so the holder
 * class created and the cast done at bind time always agree. Clicks go to EditorMenuClickListener
 * with the adapter, a mode code and the holder.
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

import app.editor.listeners.DrawableImageCallback;
import app.editor.listeners.EditorMenuClickListener;
import app.listeners.SelectionListener;
import models.CardItem;
import androidx.recyclerview.widget.RecyclerView;

public final class CardAdapter extends RecyclerView.Adapter {
   /**
    * Fixed row kind: 0 selects CardItem cards and any other value selects String icons. Binding
    * casts list elements without checking, so the element type must match.
    */
   public final int viewType;
   public final List items;
   public final SelectionListener listener;
   public final Context context;

   public CardAdapter(Context context, ArrayList items, SelectionListener listener, int type) {
      super();
      this.viewType = type;
      this.context = context;
      this.items = items;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      switch(this.viewType) {
      case 0:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   private IconHolder createIconHolder(ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
      IconHolder holder = new IconHolder(view);
      holder.image = view.findViewById(R.id.img_sticker);
      return holder;
   }

   private void bindIconHolder(IconHolder holder, final int position) {
      // The entry goes to Glide as given, so it can be any string Glide can load. A null entry
      // leaves the holder's image and click listener as they were.
      final String data = (String)this.items.get(position);
      if (data != null) {
         RequestBuilder builder = Glide.with(this.context).asBitmap()
          .load(data);
         builder.into(holder.image);
         holder.itemView.setOnClickListener(
          new EditorMenuClickListener(
          this, 8, holder
         )
         );
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.viewType) {
         case 0:
            return createCardHolder(parent, viewType);
         default:
            return createIconHolder(parent, viewType);
      }
   }

   private CardHolder createCardHolder(ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern_card, parent, false);
      CardHolder holder = new CardHolder(view);
      holder.image = view.findViewById(R.id.image);
      holder.card = view.findViewById(R.id.card);
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.viewType) {
         case 0:
            bindCardHolder((CardHolder) holder, position);
            break;
         default:
            bindIconHolder((IconHolder) holder, position);
            break;
      }
   }


   private void bindCardHolder(final CardHolder holder, int position) {
      final CardItem data = (CardItem)this.items.get(position);
      if (data != null) {
         final String path = "file:///android_asset/" + data.imagePath;
         final RequestBuilder builder = Glide.with(this.context).asBitmap().override(196, 196).load(path);
         builder.into(new DrawableImageCallback(holder, 5));
         // The click listener, with code 6, goes on the card view rather than on itemView as it
         // does for icon rows.
         holder.card.setOnClickListener(
          new EditorMenuClickListener(this, 6, holder)
         );
      }

   }
}
