/*
 * Dismisses a ColorDialog and resets one effect on the MagicZTextView with id txt_main inside
 * holder.item.view, the effect chosen by kind. Kind 1 clears the shadow, 0 reapplies the current
 * text colors, 3 restores the default typeface, 4 sets a zero-width stroke, and 2 or any other
 * value resets both stroke and shadow. A null holder or null item view skips the reset; the dialog
 * still closes in every case except kind 3, which dismisses only after a successful reset.
 */
package app.editor.listeners;

import android.graphics.Typeface;
import android.view.View;

import app.dialogs.ColorDialog;
import app.overlay.StyleEditor;

import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.R;

public final class TextEffectClickListener implements View.OnClickListener {

    public final int kind;
    public final ColorDialog dialog;
    public final StyleEditor holder;

    /**
     * Both constructors set the same fields and differ only in parameter order.
     */
    public TextEffectClickListener(ColorDialog dialog, StyleEditor holder, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                dialog.dismiss();
                if (holder != null) {
                    View itemView = (View) holder.item.view;
                    if (itemView != null) {
                        // The item view must contain a txt_main child of type MagicZTextView;
                        // otherwise the cast or the following call throws.
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        // A shadow radius of 0 removes the shadow layer from a TextView.
                        textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                        return;
                    }
                    return;
                }
                return;
            }
            case 0: {
                if (holder != null) {
                    View itemView = (View) holder.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        // Passing the view's own ColorStateList back sets the colors it already
                        // has.
                        textView.setTextColor(textView.getTextColors());
                    }
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                if (holder != null) {
                    View itemView = (View) holder.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        // The stroke keeps the current default text color but gets width 0.0f.
                        textView.setStroke(textView.getTextColors().getDefaultColor(), 0.0f);
                        textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    }
                }
                return;
            }
            case 3: {
                // If holder or its view is missing, this branch returns without dismissing, so the
                // dialog stays open.
                View itemView = holder == null ? null : (View) holder.item.view;
                if (itemView != null) {
                    ((MagicZTextView) itemView.findViewById(R.id.txt_main)).setTypeface(Typeface.DEFAULT);
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 4: {
                dialog.dismiss();
                if (holder != null) {
                    View itemView = (View) holder.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        textView.setStroke(textView.getTextColors().getDefaultColor(), 0.0f);
                    }
                }
                return;
            }
            default: {
                dialog.dismiss();
                if (holder != null) {
                    View itemView = (View) holder.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                        textView.setStroke(textView.getTextColors().getDefaultColor(), 0.0f);
                        textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    }
                }
                return;
            }
        }
    }

    public TextEffectClickListener(StyleEditor holder, ColorDialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
    }
}
