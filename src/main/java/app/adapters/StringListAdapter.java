/*
 * Shows a list of strings as text buttons in variant 0, or as images loaded from each string in
 * any other variant. Each variant inflates its own row layout into its own holder type and
 * attaches a click listener built with this adapter and that holder. extra is kept for the
 * creator's use and is not read within this class.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import actions.AdapterActionListener;

import app.editor.listeners.EditorMenuClickListener;

import com.bratero.stylishfontsapp.R;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class StringListAdapter extends RecyclerView.Adapter {
    // 0 shows text buttons, any other value shows images.
    public final int variant;
    public final List items;
    public final Activity activity;
    public final Object extra;

    public StringListAdapter(Activity activity, List items, Object extra, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.variant) {
            case 0:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
                // Each position gets its own view type, so a button row is only recycled back into
                // the same position.
                return position;
            default:
                // Other variants defer the view type to the base class, and onCreateViewHolder ignores it either
                // way.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                String label = (String) this.items.get(position);
                // A null label leaves the recycled button with its previous text and listener.
                if (label != null) {
                    buttonViewHolder.button.setText(label);
                    buttonViewHolder.button.setOnClickListener(new AdapterActionListener(this, 2, buttonViewHolder));
                    break;
                }
                break;
            default:
                ImageRowHolder imageRowHolder = (ImageRowHolder) holder;
                String imageSource = (String) this.items.get(position);
                if (imageSource != null) {
                    // Glide loads each string as a bitmap sized to 90 by 90 pixels and fills the
                    // row's image view asynchronously. A string it cannot load leaves the image
                    // unset.
                    Glide.with(this.activity.getApplicationContext()).asBitmap().override(90, 90).load(imageSource).into(imageRowHolder.image);
                    imageRowHolder.itemView.setOnClickListener(new EditorMenuClickListener(this, 9, imageRowHolder));
                    break;
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                View buttonRow = LayoutInflater.from(this.activity).inflate(R.layout.list_item_button, parent, false);
                ButtonViewHolder buttonViewHolder = new ButtonViewHolder(buttonRow);
                buttonViewHolder.button = (MaterialButton) buttonRow.findViewById(R.id.myButton);
                return buttonViewHolder;
            default:
                // Image rows inflate recyclerview_item from the parent's context, and viewType is
                // not consulted.
                View imageRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
                ImageRowHolder imageRowHolder = new ImageRowHolder(imageRow);
                imageRowHolder.image = (ImageView) imageRow.findViewById(R.id.photo);
                return imageRowHolder;
        }
    }
}
