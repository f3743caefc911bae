/*
 * Maps seek bar progress onto one text property of the editor's txt_main view. The fixed mode
 * sends each change to an alpha, letter-spacing or text-size handler. Each handler silently does
 * nothing when the editor or its item view is missing. Touch start and stop do nothing in any
 * mode.
 */
package app.editor.listeners;

import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import editor.EditorItem;
import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.R;

/**
 * Applies alpha (mode 0), letter spacing (mode 1) or text size (other modes)
 * to the editor text view as the seek bar moves.
 */
public final class TextStyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final StyleEditor holder;

    public TextStyleSeekBarListener(StyleEditor holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        // Mode 2 has no case of its own and falls to text size with every other value.
        switch (mode) {
            case 0:
                handleBarA(seekBar, progress);
                return;
            case 1:
                handleBarB(seekBar, progress);
                return;
            default:
                handleBarD(seekBar, progress);
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Every mode returns at once, so touch start and stop have no effect.
        switch (mode) {
            case 0: return;
            case 1: return;
            case 2: return;
            default: return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: return;
            case 1: return;
            case 2: return;
            default: return;
        }
    }

    private void handleBarA(SeekBar seekBar, int progress) {
        // Progress 50 gives alpha 0.5, and progress 100 gives fully opaque.
        float alpha = (float) progress / 100.0f;
        if (holder != null) {
            View view = (View) holder.item.view;
            if (view != null) {
                ((MagicZTextView) view.findViewById(R.id.txt_main)).setAlpha(alpha);
            }
        }
    }

    private void handleBarB(SeekBar seekBar, int progress) {
        if (holder != null) {
            EditorItem item = holder.item;
            View view = (View) item.view;
            // Checks that a view exists under txt_main before StyleEditor.findTextView is used on the
            // same item view.
            if (view != null && (MagicZTextView) view.findViewById(R.id.txt_main) != null) {
                // setLetterSpacing takes ems, so progress 25 gives 0.5 em and progress 50 gives 1
                // em.
                StyleEditor.findTextView((View) item.view).setLetterSpacing(((float) progress) / 50.0f);
            }
        }
    }

    private void handleBarD(SeekBar seekBar, int progress) {
        // Progress 8 or less is ignored, so the text keeps its last size above 8, for example 9 px
        // after dragging from 9 down to 3.
        if (progress <= 8) {
            return;
        }
        if (holder == null) {
            return;
        }
        EditorItem item = holder.item;
        View view = (View) item.view;
        // Stops when there is no item view or no view under txt_main, so findTextView is reached
        // only when both exist.
        if (view == null || (MagicZTextView) view.findViewById(R.id.txt_main) == null) {
            return;
        }
        // Progress is the size in pixels: progress 24 gives 24 px.
        StyleEditor.findTextView((View) item.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) progress);
    }
}
