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
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        final MainActivity act = activity;
        final StyleEditor      h   = holder;
        // 0x00000000 is fully transparent, so checking hides the text but keeps its space.
        // Unchecking uses act.normalColor as it is at that moment.
        int color = b ? 0x00000000 : act.normalColor;

        // With no holder, or no root view for its item, the colour is not changed.
        if (h != null) {
            View v = (View) h.item.view;
            if (v != null) {
                MagicZTextView tv = v.findViewById(R.id.txt_main);
                tv.setTextColor(color);
            }
        }
    }
}
