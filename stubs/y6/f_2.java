// Stand-in for the colorpicker library's ColorPickerPopup.Builder: b initial colour, c brightness,
// d alpha, e OK title, f cancel title, g colour swatch, h hex value.
package y6;

import android.content.Context;
import android.graphics.Color;

public final class f_2 {
    public final Context a;
    public int b = Color.MAGENTA;
    public boolean c = true;
    public boolean d = false;
    public String e = "OK";
    public String f = "Cancel";
    public boolean g = true;
    public boolean h = true;

    public f_2(Context a) {
        this.a = a;
    }
}
