/*
 * Mutable settings read by ColorPickerDialog.show. A field left unchanged keeps its default, such
 * as a magenta start colour, brightness on and alpha off.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;

/** The settings of one ColorPickerDialog. */
public final class ColorPickerBuilder {
    public final Context context;
    public int initialColor = Color.MAGENTA;
    public boolean enableBrightness = true;
    public boolean enableAlpha = false;
    public String okTitle = "OK";
    public String cancelTitle = "Cancel";
    public boolean showIndicator = true;
    public boolean showValue = true;

    public ColorPickerBuilder(Context context) {
        this.context = context;
    }
}
