/*
 * Touch listener that hands every event to a GestureDetector; the editor and kind passed to the
 * constructor are not kept.
 */
package overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.overlay.StyleEditor;

/** Feeds the touches of the editor's source image to its gesture detector. */
public class EditorTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public EditorTouchListener(StyleEditor editor, int kind, GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // When the detector does not consume an event, false lets the view's own touch handling
        // run.
        return detector.onTouchEvent(event);
    }
}
