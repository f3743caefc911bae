/*
 * Drives a selectable option list in which one shared selected index decides which row is drawn
 * highlighted. Every row forwards its clicks to ClickDispatcher with the adapter, the holder and
 * the item, plus a code for its mode (3, 5 or 6). Mode 1 and the other mode resolve an unset
 * selection while binding, changing it from -1 to 1 on the first bind, while mode 0 never changes
 * the index it was given. Images come from the app assets through Glide, from the asset root,
 * crop/ or options/ depending on the mode.
 */
package app.adapters;

import com.bratero.stylishfontsapp.R;
import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import app.editor.listeners.ClickDispatcher;
import app.editor.listeners.DrawableImageCallback;
import app.inappmessaging.PairSelectionListener;
import androidx.core.content.ContextCompat;
import models.BackgroundItem;
import models.CropModeItem;
import app.model.ItemState;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter with three row kinds, fixed at construction by viewType. Mode 0 binds ItemState rows
 * into PreviewViewHolder, mode 1 binds CropModeItem rows into ShapeHolder, and any other value
 * binds BackgroundItem rows into SizeOptionHolder. Each bind casts list elements without checking, so
 * the list's element type must match the mode.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
   /**
    * Only the constructors set this, and the constructor that takes a PairSelectionListener always
    * picks mode 0.
    */
   public final int viewType;

   public final List items;
   public final Object callback;
   public final Context context;
   /**
    * Index of the highlighted row; -1 means none yet. It is not final, because mode 1 and the
    * other mode write it while binding.
    */
   public int selected;


   /**
    * Mode 0 constructor. The caller supplies the starting selection, so rows can show as selected
    * on their first bind.
    */
   public ItemAdapter(AppCompatActivity context, List items,
   int pos, PairSelectionListener pairListener) {
      super();
      this.viewType = 0;
      this.context = context;
      this.selected = pos;
      this.items = items;
      this.callback = pairListener;
   }

   /**
    * Generic constructor. The selection starts at -1, which mode 1 and the other mode turn into 1
    * on the first bind, and which in mode 0 matches no row.
    */
   public ItemAdapter(Context context, ArrayList items, Object listener, int type) {
      super();
      this.viewType = type;
      this.selected = -1;
      this.context = context;
      this.items = items;
      this.callback = listener;
   }

   @Override
   public final int getItemCount() {
      switch(this.viewType) {
      case 0:
         return this.items.size();
      case 1:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   private void onBindViewHolder0(PreviewViewHolder holder, int position) {
      final ItemState data = (ItemState)this.items.get(position);
      if (data != null) {
         holder.label.setText(data.title);
         // encodeQuality(5) sets the compression quality Glide uses when it writes this bitmap to
         // its cache. The loaded image goes to DrawableImageCallback with code 3 rather than
         // straight into a view.
         final RequestBuilder builder = Glide.with(this.context).asBitmap().encodeQuality(5)
          .load("file:///android_asset/" + data.iconPath);
         builder.into(new DrawableImageCallback(holder, 3));
         // Example: with selected at 2, row 2 shows its tick and container only if its item's
         // selected flag is also set, and row 1 stays hidden whatever its flag says.
         final int active = this.selected;
         int visible;
         // The thumbnail and the container are visible only when the row is selected and also
         // the active one. Otherwise both are GONE and take no space.
         if (data.selected && position == active) {
            visible = View.VISIBLE;
         } else {
            visible = View.GONE;
         }
         holder.thumbImage.setVisibility(visible);
         int vis;
         if (data.selected && position == active) {
            vis = View.VISIBLE;
         } else {
            vis = View.GONE;
         }
         holder.container.setVisibility(vis);
         ClickDispatcher onClickListener = new ClickDispatcher(
          this, holder, data, 3
         );
         holder.itemView.setOnClickListener(onClickListener);
      }
   }


   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.viewType){
         case 0:{
            onBindViewHolder0((PreviewViewHolder) holder, position);
            break;
         }
         case 1:{
            onBindViewHolder1((ShapeHolder) holder, position);
            break;
         }
         default:{
            onBindViewHolder2((SizeOptionHolder) holder, position);
            break;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      switch (this.viewType){
         case 0:{
            return onCreateViewHolder0(parent, viewType);
         }
         case 1:{
            return onCreateViewHolder1(parent, viewType);
         }
         default:{
            return onCreateViewHolder2(parent, viewType);
         }
      }
   }

   private void onBindViewHolder2(final SizeOptionHolder holder, final int position) {
      final BackgroundItem data = (BackgroundItem)this.items.get(position);
      holder.label.setText(data.name);
      // The icon is loaded as a Drawable from assets/options/ straight into the image view.
      final RequestBuilder builder = Glide.with(this.context).as(Drawable.class).load("file:///android_asset/options/" + data.iconPath);
      builder.into(holder.image);
      // With no selection yet, the second entry is highlighted.
      if (this.selected == -1) {
         // This runs during binding, so the first row bound fixes the selection, whichever row it
         // is. For example, binding position 0 first sets selected to 1 and draws row 0
         // unhighlighted.
         this.selected = 1;
      }

      final int active = this.selected;
      // Highlighted rows use color_selected for card and label and tint the icon with
      // color_selected_icon. SRC_IN keeps the icon's shape but replaces its colours. Other rows
      // use color_selected_icon for card and label and color_icon_unselected for the icon.
      if (active == position) {
         holder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.color_selected));
         holder.label.setTextColor(this.context.getResources().getColor(R.color.color_selected));
         holder.image.setColorFilter(ContextCompat.getColor(this.context, R.color.color_selected_icon), PorterDuff.Mode.SRC_IN);
      } else {
         holder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.color_selected_icon));
         holder.label.setTextColor(this.context.getResources().getColor(R.color.color_selected_icon));
         holder.image.setColorFilter(ContextCompat.getColor(this.context, R.color.color_icon_unselected), PorterDuff.Mode.SRC_IN);
      }

      // Only the entry named exactly "Circle" gets the 52 pixel corner radius.
      if (data.name.equals("Circle")) {
         holder.card.setRadius(52.0F);
      }

      holder.itemView.setOnClickListener(
       new ClickDispatcher(this, holder, data, 6));
   }

   private PreviewViewHolder onCreateViewHolder0(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
      PreviewViewHolder holder = new PreviewViewHolder(view);
      holder.previewImage = view.findViewById(R.id.image);
      holder.label = view.findViewById(R.id.title);
      holder.thumbImage = view.findViewById(R.id.img_selected_tick);
      holder.container = view.findViewById(R.id.selected_container);
      return holder;
   }

   private void onBindViewHolder1(ShapeHolder holder, int position) {
      final CropModeItem data = (CropModeItem)this.items.get(position);
      holder.label.setText(data.name);
      // An entry whose icon file is exactly ".png" loads nothing, and the image view keeps
      // whatever it showed before.
      if (!data.iconFile.equals(".png")) {
         RequestManager manager = Glide.with(this.context);
         manager.as(Drawable.class).load("file:///android_asset/crop/" + data.iconFile)
                 .into(holder.image);
      }

      // The card is resized only when both sizes are non-zero. The new params start from the
      // card's current size, but both values are then overwritten; for example, width 120 and
      // height 80 give a 120 by 80 pixel card. Any margins or rules on the old params are dropped.
      if (data.width != 0 && data.height != 0) {
         RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          holder.card.getWidth(), holder.card.getHeight()
         );
         layoutParams.height = data.height;
         layoutParams.width = data.width;
         holder.card.setLayoutParams(layoutParams);
      }

      // With no selection yet, the second entry is highlighted.
      if (this.selected == -1) {
         this.selected = 1;
      }

      final Resources resources = this.context.getResources();
      final int active = this.selected;
      // Same highlight scheme as the mode-2 rows, except that unselected card and label use
      // color_card_unselected.
      if (active == position) {
         holder.card.setCardBackgroundColor(resources.getColor(R.color.color_selected));
         holder.label.setTextColor(resources.getColor(R.color.color_selected));
         holder.image.setColorFilter(
          ContextCompat.getColor(this.context, R.color.color_selected_icon), PorterDuff.Mode.SRC_IN
         );
      } else {
         holder.card.setCardBackgroundColor(resources.getColor(R.color.color_card_unselected));
         holder.label.setTextColor(resources.getColor(R.color.color_card_unselected));
         holder.image.setColorFilter(
          ContextCompat.getColor(this.context, R.color.color_icon_unselected), PorterDuff.Mode.SRC_IN
         );
      }

      if (data.name.equals("Circle")) {
         holder.card.setRadius(52.0F);
      }

      this.context.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();
      // Here ClickDispatcher gets the item before the holder, unlike the other modes, and code 5
      // marks this mode.
      holder.itemView.setOnClickListener(
       new ClickDispatcher(this, data, holder, 5)
      );
   }

   private ShapeHolder onCreateViewHolder1(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(
       R.layout.item_crop_option, parent, false
      );
      ShapeHolder holder = new ShapeHolder(view);
      holder.image = view.findViewById(R.id.option_icon);
      holder.card = view.findViewById(R.id.option_card);
      holder.label = view.findViewById(R.id.option_label);
      return holder;
   }

   private SizeOptionHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resize_option, parent, false);
      SizeOptionHolder holder = new SizeOptionHolder(view);
      holder.image = view.findViewById(R.id.option_icon);
      holder.card = view.findViewById(R.id.option_card);
      holder.label = view.findViewById(R.id.option_label);
      return holder;
   }

   @Override
   public final long getItemId(int position) {
      // Every mode uses the position as the id.
      switch(this.viewType) {
      case 0:
         return (long)position;
      case 1:
         return (long)position;
      default:
         return (long)position;
      }
   }

   @Override
   public final int getItemViewType(int position) {
      // Every mode makes each position its own view type. onCreateViewHolder ignores the value and
      // switches on the mode instead.
      switch(this.viewType) {
      case 0:
         return position;
      case 1:
         return position;
      default:
         return position;
      }
   }
}
