/*
 * Callback with one method, which receives the view whose stroke has finished.
 */
package overlay;

/** Told by a DrawingView when a brush stroke is finished. */
public interface DrawingListener {
    void onViewAdd(DrawingView drawingView);
}
