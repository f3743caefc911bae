package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import editor.EditorItem;
import app.overlay.StyleEditor;

import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * One listener per seek bar. The mode picks which styleText property the progress drives: 0 shadow
 * radius, 1 shadow x offset, 2 shadow y offset, 3 line spacing, any other value stroke width.
 */
public final class TextStyleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final MainActivity activity;
    public final StyleEditor editorHolder;

    public TextStyleSeekListener(MainActivity activity, StyleEditor editorHolder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.editorHolder = editorHolder;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Every mode returns at once. Changes are applied live in onProgressChanged, not at touch
        // start or end.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                StyleEditor editor = this.editorHolder;
                if (editor != null) {
                    View v = (View) editor.item.view;
                    if (v != null) {
                        TextView textView = (MagicZTextView) v.findViewById(R.id.txt_main);
                        if (textView != null) {
                            // The current shadow is read into activity fields so that
                            // setShadowLayer gets back the three values this mode does not change.
                            // startX holds the radius, startY dx, lastDistance dy and
                            // selectedStyle the colour.
                            activity.startX = textView.getShadowRadius();
                            activity.startY = textView.getShadowDx();
                            activity.lastDistance = textView.getShadowDy();
                            activity.selectedStyle = textView.getShadowColor();
                            // A shadow colour of 0 (fully transparent) falls back to
                            // activity.selectedColor, so raising the radius gives a visible
                            // shadow.
                            if (activity.selectedStyle == 0) {
                                activity.selectedStyle = activity.selectedColor;
                            }
                            // Progress 0 leaves the shadow as it was, so the radius stays at the
                            // last nonzero value.
                            if (progress > 0) {
                                textView.setShadowLayer(progress, activity.startY, activity.lastDistance, activity.selectedStyle);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                StyleEditor editor1 = this.editorHolder;
                if (editor1 != null) {
                    View v1 = (View) editor1.item.view;
                    if (v1 != null) {
                        TextView textView1 = (MagicZTextView) v1.findViewById(R.id.txt_main);
                        if (textView1 != null) {
                            activity.startX = textView1.getShadowRadius();
                            activity.startY = textView1.getShadowDx();
                            activity.lastDistance = textView1.getShadowDy();
                            // Unlike mode 0, the colour is kept as read, so a transparent shadow
                            // stays invisible while its offset moves.
                            int color = textView1.getShadowColor();
                            activity.selectedStyle = color;
                            // Progress is centred on 50, giving offsets of -50..+50
                            textView1.setShadowLayer(activity.startX, progress - 50, activity.lastDistance, color);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                StyleEditor editor2 = this.editorHolder;
                if (editor2 != null) {
                    View v2 = (View) editor2.item.view;
                    if (v2 != null) {
                        TextView textView2 = (MagicZTextView) v2.findViewById(R.id.txt_main);
                        if (textView2 != null) {
                            activity.startX = textView2.getShadowRadius();
                            activity.startY = textView2.getShadowDx();
                            activity.lastDistance = textView2.getShadowDy();
                            int color2 = textView2.getShadowColor();
                            activity.selectedStyle = color2;
                            // Same centring as mode 1, applied to dy: progress 20 gives an offset
                            // of -30.
                            textView2.setShadowLayer(activity.startX, activity.startY, progress - 50, color2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                StyleEditor editor3 = this.editorHolder;
                if (editor3 != null) {
                    EditorItem item3 = editor3.item;
                    View v3 = (View) item3.view;
                    if (v3 != null && (MagicZTextView) v3.findViewById(R.id.txt_main) != null) {
                        // Progress goes in as the extra spacing and activity.scale as the
                        // multiplier.
                        StyleEditor.findTextView((View) item3.view).setLineSpacing(progress, activity.scale);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any mode not listed above lands here and sets the stroke width.
                int color3 = activity.selectedColor;
                StyleEditor editor4 = this.editorHolder;
                if (editor4 != null) {
                    View v4 = (View) editor4.item.view;
                    if (v4 != null) {
                        MagicZTextView textView3 = (MagicZTextView) v4.findViewById(R.id.txt_main);
                        int strokeColor = color3;
                        // A view with no stroke colour yet takes activity.selectedColor. Otherwise
                        // its existing stroke colour is kept, so only the width changes.
                        if (textView3.getStrokeColor() != null) {
                            strokeColor = textView3.getStrokeColor().intValue();
                        }
                        textView3.setStroke(strokeColor, progress);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // As at touch start, every mode returns without acting.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return;
        }
    }
}
