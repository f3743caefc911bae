package app.editor.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;


/**
 * Sets the editor's text colour to 0 (transparent) when checked,
 * otherwise to the activity's normal colour.
 */
public final class TextColorCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final MainActivity activity;
    private final StyleEditor          holder;

    public TextColorCheckListener(MainActivity activity, StyleEditor holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0x00000000 is fully transparent, so checking hides the text but keeps its space.
        // Unchecking uses activity.normalColor as it is at that moment.
        int color = isChecked ? 0x00000000 : activity.normalColor;

        // With no holder, or no root view for its item, the colour is not changed.
        if (holder != null) {
            View itemView = (View) holder.item.view;
            if (itemView != null) {
                MagicZTextView textView = itemView.findViewById(R.id.txt_main);
                textView.setTextColor(color);
            }
        }
    }
}
