/*
 * Pairs a Path with its Paint by storing both references as they are; neither object is copied,
 * and both stay mutable.
 */
package strokes;

import android.graphics.Paint;
import android.graphics.Path;

/** One brush stroke: its path and the paint it was drawn with. */
public class Stroke {
    public final Path path;
    public final Paint paint;

    public Stroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
