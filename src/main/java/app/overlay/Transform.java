package app.overlay;

import android.graphics.PointF;

/** A 2D vector of an item's transform. */
public class Transform extends PointF {
}
