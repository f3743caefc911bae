/*
 * Combines four colour settings into one ColorMatrix and wraps it as the filter that
 * FilterOverlayView applies.
 */
package filter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Brightness, saturation, contrast and warmth of a filter view; 1 leaves each unchanged. */
public class ColorAdjustment {
    public float[] values;
    public ColorMatrix colorMatrix;
    public ColorMatrix tmpColorMatrix;
    public float brightness;
    public float saturation;
    public float contrast;
    public float warmth;

    /** The colour filter for the current settings, built in colorMatrix. */
    public ColorMatrixColorFilter filter() {
        // Both matrices must be set before this is called; tmpColorMatrix is reused for each step,
        // and each step is post-concatenated onto colorMatrix.
        colorMatrix.reset();
        tmpColorMatrix.setSaturation(saturation);
        colorMatrix.postConcat(tmpColorMatrix);
        // Brightness and contrast scale R, G and B alike, so 1.2 and 0.5 give a factor of 0.6;
        // alpha stays 1.
        tmpColorMatrix.setScale(contrast * brightness, contrast * brightness, contrast * brightness, 1f);
        colorMatrix.postConcat(tmpColorMatrix);
        // Warmth 1.25 gives red ×1.25 and blue ×0.8; at warmth 0 the blue factor becomes infinite.
        tmpColorMatrix.setScale(warmth, 1f, 1f / warmth, 1f);
        colorMatrix.postConcat(tmpColorMatrix);
        return new ColorMatrixColorFilter(colorMatrix);
    }
}
