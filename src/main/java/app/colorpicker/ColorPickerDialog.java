/*
 * Each call to show builds a fresh picker, a padded vertical layout with the picker above a
 * right-aligned row of Cancel and OK buttons, and a new Dialog stored in dialog. Both button
 * listeners receive this object, through which they reach dialog; the OK listener also gets the
 * picker view to read its colour.
 */
package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.editor.listeners.ActionClickListener;
import app.editor.listeners.ClickDispatcher;
import top.defaults.colorpicker.ColorPickerView;

/**
 * A dialog with a colour picker set up from the builder. Cancel (ActionClickListener) only closes
 * it; OK (ClickDispatcher mode 12) closes it and hands the picked colour to the listener.
 */
public final class ColorPickerDialog {
    public final ColorPickerBuilder builder;
    /**
     * Replaced on every show, so an earlier dialog is no longer referenced here.
     */
    public Dialog dialog;

    public ColorPickerDialog(ColorPickerBuilder builder) {
        this.builder = builder;
    }

    /** anchor is the view tapped; the dialog opens centred, so it is not needed for placing. */
    public void show(View anchor, ColorChangeListener listener) {
        Context context = builder.context;
        ColorPickerView picker = new ColorPickerView(context);
        picker.setEnabledBrightness(builder.enableBrightness);
        picker.setEnabledAlpha(builder.enableAlpha);
        picker.setIndicator(builder.showIndicator, builder.showValue);
        picker.setInitialColor(builder.initialColor);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, for example 40 px at density 2.5; the cast drops any fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(picker);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        cancel.setOnClickListener(new ActionClickListener(this, 16));
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        ok.setOnClickListener(new ClickDispatcher(this, listener, picker, 12));
        // Cancel is added first, so with END gravity OK sits at the far right.
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.show();
    }
}
