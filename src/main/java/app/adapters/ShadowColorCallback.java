/*
 * Applies a picked colour to the text view of the presenter's selected item, choosing the change
 * by the presenter's effect string, then rebinds every swatch row.
 */
package app.adapters;

import android.view.View;

import app.colorpicker.ColorChangeListener;
import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import models.ColorState;

/**
 * Takes the colour picked from the picker row of a StrokeShadowPresenter and applies it to the
 * presenter's effect on the selected text, as a swatch tap does (ClickDispatcher mode 8).
 */
public final class ShadowColorCallback extends ColorChangeListener {
    public final StrokeShadowPresenter presenter;
    public final ColorState state;

    public ShadowColorCallback(StrokeShadowPresenter presenter, ColorState state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public void b(int color) {
        StyleEditor style = presenter.style;
        // With no selected item or no text view there is nothing to colour, and the list is not
        // refreshed.
        if (style == null || style.item == null || style.item.view == null) return;
        MagicZTextView text = StyleEditor.findTextView((View) style.item.view);
        if (text == null) return;
        switch (presenter.effect) {
            case "stroke":
                // A stroke of width 0 would not show, so a first stroke gets width 2, while a
                // width already set is kept.
                text.setStroke(color, text.getStrokeWidth() == 0 ? 2 : text.getStrokeWidth());
                break;
            case "shadow":
                // A radius or offset of 0 falls back to 1, so a first shadow is visible; values
                // already set are kept.
                text.setShadowLayer(text.getShadowRadius() == 0 ? 1 : text.getShadowRadius(),
                        text.getShadowDx() == 0 ? 1 : text.getShadowDx(),
                        text.getShadowDy() == 0 ? 1 : text.getShadowDy(), color);
                break;
            case "neon":
                // Neon is a glow centred on the text, with offsets 0, plus a width-1 stroke in the
                // same colour. An effect string outside the four cases changes nothing but still
                // refreshes the list.
                text.setShadowLayer(text.getShadowRadius() == 0 ? 1 : text.getShadowRadius(), 0, 0, color);
                text.setStroke(color, 1);
                break;
            case "textBg":
                if (text.getBackground() != null) text.getBackground().setTint(color);
                else text.setBackgroundColor(color);
                break;
        }
        presenter.notifyDataSetChanged();
    }
}
