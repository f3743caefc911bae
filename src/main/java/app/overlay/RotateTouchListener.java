/*
 * Turns the target view by dragging the rotate handle. On press it records the angle from an
 * anchor point to the finger and the current rotation. Each move sets the rotation to that start
 * rotation plus the angle swept since the press. When the result is within 0.2 degrees of level,
 * it shows the guide line across the item's middle. The listener always returns true, so it
 * consumes the whole gesture.
 */
package app.overlay;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.inappmessaging.HeadlessTask;

public final class RotateTouchListener implements View.OnTouchListener {
    public final LayoutItem owner;
    public final View target;
    public final View handle;
    public final View hint;
    public float pivotX;
    public float pivotY;
    public float offsetX;
    public float offsetY;
    public float startAngle;
    public float startRotation;
    public RotateTouchListener(LayoutItem owner, View target, ImageView handle, View hint) {
        this.owner = owner;
        this.target = target;
        this.handle = handle;
        this.hint = hint;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The pivot is the center of target in its parent's coordinates.
            pivotX = (target.getRight() + target.getLeft()) / 2.0f;
            pivotY = (target.getBottom() + target.getTop()) / 2.0f;
            // The offset makes rawX - offsetX equal handle.getX() - pivotX at press time, so
            // angles are measured as if from the pivot to the handle. Example: handle at (200,100)
            // and pivot at (100,100) give an angle of 0. If the finger then moves 100 px down, the
            // vector is (100,100), so the angle is 45 and the rotation is startRotation + 45.
            offsetX = (event.getRawX() - handle.getX()) + pivotX;
            offsetY = (event.getRawY() - handle.getY()) + pivotY;
            Math.hypot(event.getRawX() - offsetX, event.getRawY() - offsetY);
            startAngle = (float) Math.toDegrees(Math.atan2(event.getRawY() - offsetY, event.getRawX() - offsetX));
            startRotation = target.getRotation();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Math.hypot(event.getRawX() - offsetX, event.getRawY() - offsetY);
            target.setRotation((((float) Math.toDegrees(Math.atan2(event.getRawY() - offsetY, event.getRawX() - offsetX))) - startAngle) + startRotation);
            Log.d("Graphics_5", "rotation_______________=" + target.getRotation() + "-=" + target.getY() + "==" + target.getPivotY() + "===" + target.getHeight());
            // Any rotation of 0.2 degrees or more either way hides the line. Smaller rotations
            // show it.
            if (((double) target.getRotation()) >= 0.2d || ((double) target.getRotation()) <= -0.2d) {
                hint.setVisibility(View.GONE);
            } else {
                // Show the level guide line through the middle of the item for a while
                hint.setY(target.getHeight() / 2.0f + target.getY());
                hint.setVisibility(View.VISIBLE);
                // A new Handler and delayed task are created on every near-level move event, so
                // several of them can be pending at once.
                new Handler().postDelayed(new HeadlessTask(this, 8, hint), 3500L);
            }
        } else {
            // Up, cancel and other actions change nothing.
            event.getAction();
        }
        return true;
    }
}
