/*
 * One seek listener class serves several controls on the selected editor item's main text view,
 * and mode picks the control: 0 sets shadow radius, 1 the horizontal shadow offset, 2 the vertical
 * offset, 3 line spacing, and any other value the stroke width. The shadow modes first copy the
 * view's current shadow into MainActivity's shadowRadius, shadowDx, shadowDy and shadowColor
 * fields. setShadowLayer then gets back the values that the mode leaves alone, and those fields
 * keep the last shadow read. Start and stop tracking do nothing in every mode.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import editor.EditorItem;
import app.overlay.StyleEditor;

import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

public final class TextStyleSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * mode is fixed at construction; values 0 to 3 have their own branches and every other value
     * means stroke width.
     */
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
        // Every mode returns at once here.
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
        // Each branch returns without change when the editor holder, its item view or the text
        // view is missing; the stroke branch checks only the first two.
        switch (this.mode) {
            case 0:
                if (editorHolder != null) {
                    View itemView = (View) editorHolder.item.view;
                    if (itemView != null) {
                        TextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        if (textView != null) {
                            // The current shadow is read into activity fields so that
                            // setShadowLayer gets back the three values this mode does not change.
                            activity.shadowRadius = textView.getShadowRadius();
                            activity.shadowDx = textView.getShadowDx();
                            activity.shadowDy = textView.getShadowDy();
                            activity.shadowColor = textView.getShadowColor();
                            // A shadow colour of 0, which is fully transparent, is replaced by the
                            // selected colour so that a new shadow is visible.
                            if (activity.shadowColor == 0) {
                                activity.shadowColor = activity.selectedColor;
                            }
                            // Progress 0 leaves the existing shadow as it is; progress 8 sets
                            // radius 8 and keeps the current offsets and colour.
                            if (progress > 0) {
                                textView.setShadowLayer(progress, activity.shadowDx, activity.shadowDy, activity.shadowColor);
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
                if (editorHolder != null) {
                    View itemView = (View) editorHolder.item.view;
                    if (itemView != null) {
                        TextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        if (textView != null) {
                            activity.shadowRadius = textView.getShadowRadius();
                            activity.shadowDx = textView.getShadowDx();
                            activity.shadowDy = textView.getShadowDy();
                            int color = textView.getShadowColor();
                            activity.shadowColor = color;
                            // Progress is centred on 50, giving offsets of -50..+50
                            textView.setShadowLayer(activity.shadowRadius, progress - 50, activity.shadowDy, color);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (editorHolder != null) {
                    View itemView = (View) editorHolder.item.view;
                    if (itemView != null) {
                        TextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        if (textView != null) {
                            activity.shadowRadius = textView.getShadowRadius();
                            activity.shadowDx = textView.getShadowDx();
                            activity.shadowDy = textView.getShadowDy();
                            int color = textView.getShadowColor();
                            activity.shadowColor = color;
                            // Android's y axis grows downward, so progress 80 shifts the shadow 30
                            // px down and 20 shifts it 30 px up.
                            textView.setShadowLayer(activity.shadowRadius, activity.shadowDx, progress - 50, color);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (editorHolder != null) {
                    EditorItem item = editorHolder.item;
                    View itemView = (View) item.view;
                    // The text view is looked up only to check that it exists;
                    // StyleEditor.findTextView then finds the view to change from the same item
                    // view.
                    if (itemView != null && (MagicZTextView) itemView.findViewById(R.id.txt_main) != null) {
                        // setLineSpacing takes extra pixels and then a multiplier, so progress 10
                        // with a scale of 1.0 adds 10 px between lines.
                        StyleEditor.findTextView((View) item.view).setLineSpacing(progress, activity.scale);
                        return;
                    }
                    return;
                }
                return;
            default:
                // This branch covers every mode other than 0 to 3.
                int selectedColor = activity.selectedColor;
                if (editorHolder != null) {
                    View itemView = (View) editorHolder.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        int strokeColor = selectedColor;
                        // A stroke colour already on the view is kept; with none set, the first
                        // stroke uses the activity's selected colour.
                        if (textView.getStrokeColor() != null) {
                            strokeColor = textView.getStrokeColor().intValue();
                        }
                        // Progress becomes the stroke width, so 0 gives a zero-width stroke in the
                        // kept colour.
                        textView.setStroke(strokeColor, progress);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ending a drag has no effect in any mode, because each change is applied as the bar
        // moves.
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
