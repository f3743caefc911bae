/*
 * Lists OptionItem tools, each with an icon loaded from assets/options/ and a text label styled in
 * the normal option colour. Clicks are reported through EditorMenuClickListener with code 4 and
 * the item. Every row is bound by onBindViewHolder0, and its icon is delivered to a
 * DrawableImageCallback with code 4 rather than straight into the view.
 */
package app.adapters;

import com.bratero.stylishfontsapp.R;
import android.content.Context;
import androidx.core.widget.ImageViewCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.DrawableImageCallback;
import app.editor.listeners.EditorMenuClickListener;
import app.editor.listeners.ItemBindCallback;
import models.OptionItem;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final boolean enabled = true;
    public final List items;
    public final ItemBindCallback listener;
    public final Context context;

    public OptionAdapter(
     Context context, ArrayList items, ItemBindCallback listener
    ) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return onCreateViewHolder0(parent, viewType);
    }

    /**
     * One layout serves every row. The viewType argument, which equals the position, is ignored.
     */
    private OptionHolder onCreateViewHolder0(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
 R.layout.item_tool_option, parent, false
        );
        OptionHolder holder = new OptionHolder(view);
        holder.icon = view.findViewById(R.id.image);
        holder.label = view.findViewById(R.id.title);
        MaterialCardView card = view.findViewById(R.id.card);

        return holder;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are pooled per position.
        return position;
    }

    private void onBindViewHolder0(final OptionHolder holder, int position) {
        final OptionItem data = (OptionItem) this.items.get(position);
        // A null entry is skipped, leaving the holder as it was.
        if (data != null) {
            final String path = "file:///android_asset/options/" + data.iconPath;
            // The "back" entry shows only its icon.
            if (!data.name.equals("back")) {
                // The label is made visible again here, because a holder may earlier have been
                // bound to a "back" entry that hid it.
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(data.name);
            } else {
                holder.label.setVisibility(View.GONE);
            }

            if (!this.enabled) {
                holder.itemView.setEnabled(false);
                holder.itemView.setAlpha(0.3F);
                ImageViewCompat.setImageTintList(
                 holder.icon, ColorStateList.valueOf(Color.parseColor("#1F1F1F"))
                );
                holder.label.setTextColor(
                 this.context.getResources().getColor(R.color.color_option_disabled)
                );
            } else {
                // Colour, enabled state and alpha are each set explicitly, so a rebound holder
                // does not keep styling from an earlier bind.
                ImageViewCompat.setImageTintList(
                 holder.icon,
                 ColorStateList.valueOf(
                  this.context.getResources().getColor(R.color.color_option)
                 )
                );
                holder.label.setTextColor(
                 this.context.getResources().getColor(R.color.color_option)
                );
                holder.itemView.setEnabled(true);
                holder.itemView.setAlpha(1.0F);
            }

            // If starting the load fails, the error is logged and binding continues, so the row
            // still gets its click listener.
            try {
                final RequestBuilder builder = Glide.with(this.context)
                 .as(Drawable.class).load(path);
                builder.into(new DrawableImageCallback(holder, 4));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener carries the item, not the holder or the position.
            holder.itemView.setOnClickListener(
             new EditorMenuClickListener(this, 4, data)
            );
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        onBindViewHolder0((OptionHolder) holder, position);
    }

}
