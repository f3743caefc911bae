package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * Applies a shadow and stroke to the editor text view as the seek bar moves and
 * shows the value as a percentage. When the text has a stroke color, the text's
 * current shadow color is used instead of the selected color.
 */
public final class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity mainActivity;
    public final StyleEditor holder;
    public final TextView shadowLabel;

    public ShadowSeekBarListener(MainActivity mainActivity, StyleEditor holder, TextView shadowLabel) {
        this.mainActivity = mainActivity;
        this.holder = holder;
        this.shadowLabel = shadowLabel;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        int shadowcolor = mainActivity.selectedColor;
        if (holder == null) return;
        View view = (View) holder.item.view;
        if (view == null) return;
        MagicZTextView item = (MagicZTextView) view.findViewById(R.id.txt_main);
        float shadowRadius = 2.0f;
        int effectColor;
        // A text that already has a stroke color keeps its own shadow color for both shadow and
        // stroke. Otherwise the activity's selected color is used.
        if (item.getStrokeColor() != null) {
            shadowRadius = item.getShadowRadius();
            effectColor = item.getShadowColor();
        } else {
            effectColor = shadowcolor;
        }
        System.out.println("rrrrrrrrrrrrrrrrrrrrrrds01-=" + shadowRadius + "=" + effectColor);
        // At progress 0 neither shadow nor stroke is touched, so the previous ones stay in place.
        if (progress > 0) {
            // Shadow radius equals progress, with no offset.
            item.setShadowLayer((float) progress, 0.0f, 0.0f, effectColor);
        }
        if (progress > 0) {
            // Stroke width is 2 whatever the progress.
            item.setStroke(effectColor, 2.0f);
        }
        // The label shows 2.5 % per step, truncated: progress 40 shows "100 %", and progress 3
        // shows "7 %".
        float percentage = progress * 2.5f;
        if (shadowLabel != null) {
            shadowLabel.setText(((int) percentage) + " %");
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
