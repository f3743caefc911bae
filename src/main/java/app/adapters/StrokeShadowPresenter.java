/*
 * Each bind tints a row's swatch from its ColorState and attaches a ClickDispatcher in mode 8 that
 * carries this presenter, the holder and the row's data. ShadowColorCallback reads style and
 * effect from here when a colour comes from the picker, then calls notifyDataSetChanged to rebind
 * every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.editor.listeners.ClickDispatcher;
import app.listeners.SelectionListener;
import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.R;
import models.ColorState;

/**
 * ColorState swatches for a text effect ("stroke", "shadow", "neon" or "textBg") of the selected
 * item of style. Row 0 opens a colour picker. A tap is handled by ClickDispatcher mode 8, which
 * also tells the listener.
 */
public final class StrokeShadowPresenter extends RecyclerView.Adapter<ShadowSwatchHolder> {
    public final Context context;
    /**
     * A null list shows no rows. Row 0's entry is still read on bind, but its colour is not shown.
     */
    public final List items;
    public final StyleEditor style;
    public final String effect;
    public final SelectionListener listener;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;

    public StrokeShadowPresenter(Context context, List items, StyleEditor style, String effect, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.style = style;
        this.effect = effect;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ShadowSwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once per holder here, not on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_swatch, parent, false);
        ShadowSwatchHolder holder = new ShadowSwatchHolder(view);
        holder.swatch = view.findViewById(R.id.color_swatch);
        holder.icon = view.findViewById(R.id.swatch_icon);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShadowSwatchHolder holder, int position) {
        ColorState data = (ColorState) items.get(position);
        // Row 0 is the picker: a fixed colour with its icon shown.
        holder.icon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The tint is set on every bind, because a recycled row would otherwise keep the colour of
        // the row it showed before.
        holder.swatch.getBackground().setTint(position == 0
                ? context.getResources().getColor(R.color.color_swatch_default) : data.color);
        // A new listener on each bind carries the holder's current data, so a recycled row never
        // acts on an earlier ColorState.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, data, 8));
    }
}
