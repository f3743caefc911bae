/*
 * A bare holder whose one public field callers set and read directly.
 */
package backgrounds;

import android.graphics.drawable.Drawable;

/** Receives a loaded background drawable. */
public class BackgroundHolder {
    public Drawable background;
}
