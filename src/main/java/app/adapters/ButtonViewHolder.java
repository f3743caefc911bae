/*
 * Holds a button row; StringListAdapter variant 0 assigns button after inflating list_item_button,
 * then binds it.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public MaterialButton button;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
