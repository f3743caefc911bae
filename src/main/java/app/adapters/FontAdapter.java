/*
 * Serves a RecyclerView in one of two modes fixed by the constructor's type. Mode 0 lists FontFile
 * entries as a font name plus a sample text drawn in that font. Any other mode lists ColorState
 * entries as colour swatches. onCreateViewHolder and onBindViewHolder both switch on the stored
 * mode and map 0 to FontHolder and everything else to ColorSwatchHolder, so creation and the
 * bind-time cast line up. Font rows report clicks through EditorMenuClickListener with code 7, and
 * swatch rows through ClickDispatcher with code 7.
 */
package app.adapters;

import com.bratero.stylishfontsapp.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.editor.listeners.ClickDispatcher;
import app.editor.listeners.EditorMenuClickListener;
import models.ColorState;
import models.FontFile;
import androidx.recyclerview.widget.RecyclerView;

public final class FontAdapter extends RecyclerView.Adapter {
   public final int viewType;
   public final List items;
   /**
    * Sample text shown under every font name. Mode 0 casts it to String, so there it must be a
    * String or null.
    */
   public final Object header;
   public final Object extra;
   public final Context context;

   public FontAdapter(Context context,
    List items,
    Object header,
    Object extra,
    int type
    ) {
      super();
      this.viewType = type;
      this.context = context;
      this.items = items;
      this.header = header;
      this.extra = extra;
   }

   @Override
   public final int getItemCount() {
      // Every mode counts the whole list.
      switch(this.viewType) {
      case 0:
         return this.items.size();
      case 1:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   /**
    * Only mode 1 uses the position as id; the other modes defer to RecyclerView.Adapter.
    */
   @Override
   public long getItemId(int position) {
      long itemId;
      switch(this.viewType) {
      case 0:
         itemId = super.getItemId(position);
         break;
      case 1:
         itemId = (long)position;
         break;
      default:
         itemId = super.getItemId(position);
      }

      return itemId;
   }

   /**
    * Only mode 1 gives each position its own view type; the other modes defer to RecyclerView.Adapter.
    */
   @Override
   public int getItemViewType(int position) {
      int type;
      switch(this.viewType) {
      case 0:
         type = super.getItemViewType(position);
         break;
      case 1:
         type = position;
         break;
      default:
         type = super.getItemViewType(position);
      }

      return type;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.viewType){
         case 0:{
            onBindViewHolder0((FontHolder) holder, position);
            break;
         }
         default:{
            onBindViewHolder1((ColorSwatchHolder) holder, position);
            break;
         }

      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      // Only 0 selects font rows. The viewType argument, which in mode 1 equals the position,
      // plays no part.
      switch (this.viewType){
         case 0:{
            return onCreateViewHolder0(parent, viewType);
         }
         default:{
            return onCreateViewHolder1(parent, viewType);
         }

      }
   }

   private void onBindViewHolder0(FontHolder holder, int position) {
      FontFile data = (FontFile)this.items.get(position);
      if (data != null) {
         String fileName = data.fileName;
         // The shown name drops the four-character file extension.
         String displayName;
         if (fileName != null) {
            displayName = fileName;
            if (fileName.length() > 0) {
               // For example "Lobster.ttf" is shown as "Lobster". An empty name is shown
               // unchanged, and a null name is passed on as it is.
               displayName = fileName.substring(0, fileName.length() - 4);
            }
         } else {
            displayName = fileName;
         }

         holder.title.setText(displayName);
         // The typeface is built on every bind from assets/fonts/ under the full file name,
         // extension included.
         final Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + data.fileName);
         holder.subtitle.setText((String)this.header);
         holder.subtitle.setTypeface(typeface);
         holder.itemView.setOnClickListener(
          new EditorMenuClickListener(
          this, 7, data
          )
         );
      }
   }

   private void onBindViewHolder1(ColorSwatchHolder holder, int position) {
      final ColorState data = (ColorState)this.items.get(position);
      // Position 0 is the default entry: it gets the default swatch colour and a visible icon.
      // Every other position is tinted with its own colour and hides the icon. Both branches set
      // the icon's visibility, so a rebound holder never keeps the other state.
      if (position != 0) {
         holder.icon.setVisibility(View.GONE);
         holder.swatch.getBackground().setTint(data.color);
      } else {
         // The context must be an Activity here, because it is cast before the colour resource is
         // read.
         holder.swatch.getBackground().setTint(
          ((Activity)this.context).getResources().getColor(R.color.color_swatch_default)
         );
         holder.icon.setVisibility(View.VISIBLE);
      }

      // The click listener is set for position 0 too, and carries that entry's ColorState as it
      // is.
      holder.itemView.setOnClickListener(
       new ClickDispatcher(this, holder, data, 7)
      );
   }

   private FontHolder onCreateViewHolder0(
    ViewGroup parent, int viewType
   ) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
      FontHolder holder = new FontHolder(view);
      holder.title = view.findViewById(R.id.font_name);
      holder.subtitle = view.findViewById(R.id.font_sample);
      return holder;
   }

   private ColorSwatchHolder onCreateViewHolder1(
    ViewGroup parent, int viewType
   ) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_swatch, parent, false);
      ColorSwatchHolder holder = new ColorSwatchHolder(view);
      holder.swatch = view.findViewById(R.id.color_swatch);
      holder.icon = view.findViewById(R.id.swatch_icon);
      return holder;
   }
}
