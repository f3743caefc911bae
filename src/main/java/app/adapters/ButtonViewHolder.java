package app.adapters;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import t0.T_2;

/**
 * The button is assigned by StringListAdapter.g from R.id.myButton.
 */
public final class ButtonViewHolder extends T_2 {
    public MaterialButton button;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
