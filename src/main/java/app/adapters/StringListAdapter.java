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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a list of strings. In variant 0 each one labels a button, and in other variants Glide
 * loads it into an image.
 */
public final class StringListAdapter extends RecyclerView.Adapter {
    // 0 shows text buttons, any other value shows images.
    public final int variant;
    public final List items;
    public final Activity activity;
    public final Object extra;

    public StringListAdapter(Activity activity, List list, Object obj, int i) {
        this.variant = i;
        this.activity = activity;
        this.items = list;
        this.extra = obj;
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
    public final long getItemId(int i) {
        switch (this.variant) {
            case 0:
                return i;
            default:
                // Only variant 0 uses the position. The others defer the id to the base class.
                return super.getItemId(i);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.variant) {
            case 0:
                return i;
            default:
                // Other variants defer the view type to the base class, and onCreateViewHolder ignores it either
                // way.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.variant) {
            case 0:
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) viewHolder;
                String str = (String) this.items.get(i);
                // A null entry is skipped, and the holder keeps its previous label and listener.
                if (str != null) {
                    buttonViewHolder.button.setText(str);
                    buttonViewHolder.button.setOnClickListener(new AdapterActionListener(this, 2, buttonViewHolder));
                    break;
                }
                break;
            default:
                GlideTargetCallback glideTargetCallback = (GlideTargetCallback) viewHolder;
                String str2 = (String) this.items.get(i);
                // A null entry is skipped, and the holder keeps its previous image and listener.
                if (str2 != null) {
                    ((RequestBuilder) Glide.with(this.activity.getApplicationContext()).asBitmap().override(90, 90)).load(str2).into(glideTargetCallback.image);
                    glideTargetCallback.itemView.setOnClickListener(new EditorMenuClickListener(this, 9, glideTargetCallback));
                    break;
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.list_item_button, viewGroup, false);
                ButtonViewHolder buttonViewHolder = new ButtonViewHolder(inflate);
                buttonViewHolder.button = (MaterialButton) inflate.findViewById(R.id.myButton);
                return buttonViewHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item, viewGroup, false);
                GlideTargetCallback glideTargetCallback = new GlideTargetCallback(inflate2);
                glideTargetCallback.image = (ImageView) inflate2.findViewById(R.id.photo);
                return glideTargetCallback;
        }
    }
}
