/*
 * Receives the picked colour through b and branches on mode, casting owner to match; any mode
 * other than 0 takes the keyboard-background branch.
 */
package app.adapters;

import android.view.View;

import app.colorpicker.ColorChangeListener;
import app.fonts.ColorPickerFragment;
import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;

/**
 * Takes the colour picked from a swatch list's picker row. Mode 0: owner is the editor's FontAdapter
 * and the colour goes to the selected text. Mode 1: owner is the ColorPickerFragment and the colour
 * becomes the keyboard background, replacing any chosen image.
 */
public final class ColorPickCallback extends ColorChangeListener {
    public final Object owner;
    public final int mode;

    public ColorPickCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void b(int color) {
        if (mode == 0) {
            FontAdapter adapter = (FontAdapter) owner;
            StyleEditor editor = (StyleEditor) adapter.header;
            // Nothing may be selected yet, and the adapter is refreshed either way so the swatch
            // list redraws.
            if (editor != null && editor.item != null && editor.item.view != null) {
                StyleEditor.findTextView((View) editor.item.view).setTextColor(color);
            }
            adapter.notifyDataSetChanged();
        } else {
            ColorPickerFragment fragment = (ColorPickerFragment) owner;
            // The colour is stored and the image URI is cleared in the same step, so only one
            // background choice is ever kept in these static fields.
            CustomizeKbdActivity.customBackgroundId = color;
            CustomizeKbdActivity.customImageUri = null;
            // When the fragment's preview exists it changes at once; otherwise only the stored
            // choice changes.
            if (fragment.previewLayout != null) {
                fragment.previewLayout.setBackgroundColor(color);
            }
        }
    }
}
