// Stand-in for the colorpicker library's ColorPickerPopup: shows a ColorPickerView set up by the
// builder; OK hands the picked colour to the observer, Cancel hands nothing. parent may be null.
package y6;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import top.defaults.colorpicker.ColorPickerView;

public final class h_2 {
    public final f_2 a;

    public h_2(f_2 a) {
        this.a = a;
    }

    /**
     * This stub ignores parent and shows the picker in an AlertDialog, while the library's popup
     * opens as a popup window centred over parent.
     */
    public void b(View parent, final g_2 observer) {
        final ColorPickerView picker = new ColorPickerView(a.a);
        picker.setEnabledBrightness(a.c);
        picker.setEnabledAlpha(a.d);
        picker.setIndicator(a.g, a.h);
        picker.setInitialColor(a.b);
        int pad = (int) (16 * a.a.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(a.a);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(picker);
        new AlertDialog.Builder(a.a)
                .setView(frame)
                .setPositiveButton(a.e, (dialog, which) -> observer.b(picker.getColor()))
                .setNegativeButton(a.f, null)
                .show();
    }
}
