/*
 * Subclasses such as ColorPickCallback override b and so receive every colour passed to
 * onColorChanged.
 */
package app.colorpicker;

import y6.g_2;

/**
 * Hears the colour picked in a ColorPickerDialog. It is also a picker observer, so one callback
 * serves both the dialog and the picker popup: onColorChanged hands the colour to b.
 */
public abstract class ColorChangeListener extends g_2 {
    public void onColorChanged(int color) {
        b(color);
    }
}
