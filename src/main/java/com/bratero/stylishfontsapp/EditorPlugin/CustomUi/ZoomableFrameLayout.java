/*
 * Tracks a pinch zoom level for a frame layout. The constructor creates a ScaleGestureDetector
 * with this layout as its listener and passes it to a ScaleTouchListener, which becomes the touch
 * listener. onScale multiplies each step into zoomLevel, clamped between 1.2 and 4.0.
 */
package com.bratero.stylishfontsapp.EditorPlugin.CustomUi;

import overlay.ScaleTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ZoomableFrameLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public static final int DEFAULT_VALUE = 0x00;
    public int scaleMode = 1;
    //Zoom level
    public float zoomLevel = 1.0f;
    private final float MAX_ZOOM = 4.0f;
    private final float INITIAL_ZOOM = 1.2f;
    public float lastScaleFactor = 0f;
    public float panX = 0f;
    public float panY = 0f;
    public float lastX = 0f;
    public float lastY = 0f;
    public float startX = 0f;
    public float startY = 0f;
    public boolean panning = false;
    public long lastTouchTime = System.currentTimeMillis();
    public boolean touchEnabled = false;

    public ZoomableFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new ScaleTouchListener(this, 1, mScaleDetector));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scale = scaleGestureDetector.getScaleFactor();
        Log.i("ZoomableFrameLayout", "onScale" + scale);

        // a scale step in the opposite direction of the previous one only resets the tracking
        if (lastScaleFactor != 0 && (Math.signum(scale) != Math.signum(lastScaleFactor))) {
            lastScaleFactor = 0;
        } else {
            zoomLevel *= scale;
            // For example, zoomLevel 3.0 with scale 1.5 gives 4.5, which is clamped to 4.0.
            // Because the lower bound is 1.2, the first step lifts the initial 1.0 to at least
            // 1.2.
            zoomLevel = Math.max(INITIAL_ZOOM, Math.min(zoomLevel, MAX_ZOOM));
            lastScaleFactor = scale;
        }

        // Returning true marks the step as consumed, so the detector's next factor is measured
        // from this event instead of accumulating.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i("ZoomableFrameLayout", "onScaleBegin");
        // Returning true lets the gesture continue on to onScale calls.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i("ZoomableFrameLayout", "onScaleEnd");
    }
}
