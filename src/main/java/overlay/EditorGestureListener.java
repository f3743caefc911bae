/*
 * Gesture callback that forwards single taps to a GestureHandler; the state passed to the
 * constructor is not kept.
 */
package overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;

import editor.EditorItem;
import tasks.GestureHandler;

/** Gestures on the editor's source image: a single tap goes to the handler. */
public class EditorGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureHandler handler;

    public EditorGestureListener(EditorItem state, GestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        handler.onSingleTapUp();
        // Returning true tells the detector that the tap was handled.
        return true;
    }
}
