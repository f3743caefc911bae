/*
 * Start, per-frame and end callbacks; the update call receives the current progress.
 */
package app.animation;

/** Steps of an animation whose progress runs from 0 to 1. */
public interface AnimationStepListener {
    void onAnimationStart();

    void onAnimationUpdate(float scale);

    void onAnimationEnd();
}
