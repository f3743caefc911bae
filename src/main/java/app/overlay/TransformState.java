/*
 * Mutable item position plus a transform vector that is never replaced.
 */
package app.overlay;

/** An item's position and transform vector. */
public class TransformState {
    public float positionX;
    public float positionY;
    public final Transform transform = new Transform();
}
