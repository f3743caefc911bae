/*
 * Each touch event goes first to the gesture detector, which recognises taps and long presses.
 * During a drag, each move then shifts the view's translation by the raw screen distance moved
 * since the previous event.
 */
package app.overlay;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import editor.EditorItem;

/**
 * Touch listener of one editor item's root: taps and long presses go to TapListener through
 * currentItem, and a drag moves the item while transformEnabled is set.
 */
public class EditorState implements View.OnTouchListener {
    public EditorItem currentItem;
    public boolean transformEnabled = true;
    public final GestureDetector detector;
    public float lastX;
    public float lastY;

    public EditorState(Context context) {
        detector = new GestureDetector(context, new TapListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && transformEnabled) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // These are updated on every event, DOWN included, so the first MOVE measures from the
        // touch point and not from an old position. For example, DOWN at x=100 followed by MOVE at
        // x=130 shifts the view 30 px.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true consumes the gesture, so MOVE and UP events keep arriving at this
        // listener.
        return true;
    }
}
