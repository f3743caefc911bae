/*
 * Touch listener that passes every event to a ScaleGestureDetector.
 */
package overlay;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Feeds a view's touches to its pinch detector. */
public class ScaleTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector detector;

    public ScaleTouchListener(View view, int kind, ScaleGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Always true, so the view receives the whole gesture and its own touch handling never
        // runs.
        return true;
    }
}
