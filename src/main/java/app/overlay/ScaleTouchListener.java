/*
 * Scales the target uniformly by dragging the scale handle. On press it records the distance from
 * an anchor point to the finger and the current scale. Each move multiplies that scale by the
 * current distance over the start distance. It uses the same anchor construction as
 * RotateTouchListener and always consumes the gesture.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final View target;

    public final View handle;
    public float pivotX;
    public float pivotY;
    public float offsetX;
    public float offsetY;
    public float startDistance;
    public float startScale;

    public ScaleTouchListener(View target, ImageView handle) {
        this.target = target;
        this.handle = handle;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pivotX = (target.getRight() + target.getLeft()) / 2.0f;
            pivotY = (target.getBottom() + target.getTop()) / 2.0f;
            offsetX = (event.getRawX() - handle.getX()) + pivotX;
            offsetY = (event.getRawY() - handle.getY()) + pivotY;
            // At press time this distance equals the distance from the target's center to the
            // handle's position in the parent.
            startDistance = (float) Math.hypot(event.getRawX() - offsetX, event.getRawY() - offsetY);
            startScale = target.getScaleX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float newScale = (float) Math.hypot(event.getRawX() - offsetX, event.getRawY() - offsetY);
            // Example: a start distance of 100, a drag out to 150 and a start scale of 1 give 1.5.
            // Dragging back to 50 gives 0.5. Both axes receive the same factor.
            float scaleFactor = (newScale / startDistance) * startScale;
            target.setScaleX(scaleFactor);
            target.setScaleY(scaleFactor);
        } else {
            event.getAction();
        }
        return true;
    }
}
