/*
 * Freehand drawing view. Touch events build a Path, each finished path becomes a Stroke on the
 * undo stack, and onDraw paints all of them plus the stroke in progress. Ending a stroke clears
 * the redo stack and tells the listener, which EditorItem uses to record the view as added.
 */
package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import strokes.Stroke;

/** Brush layer: draws the strokes on undoStack; undone strokes wait on redoStack. */
public class DrawingView extends View {
    public final Stack<Stroke> undoStack = new Stack<>();
    public final Stack<Stroke> redoStack = new Stack<>();
    /**
     * Template for new strokes: round, black and 25 px wide.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public DrawingListener listener;
    public Path path;

    public DrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(25f);
        paint.setColor(Color.BLACK);
    }

    public void setBrushViewChangeListener(DrawingListener drawingListener) {
        listener = drawingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn oldest first, so later strokes paint over earlier ones.
        for (Stroke stroke : undoStack) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a new path, so an unfinished earlier path is dropped.
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that come without a preceding down are ignored.
                if (path != null) path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    // The paint is copied, so later colour or width changes do not restyle
                    // finished strokes.
                    undoStack.push(new Stroke(path, new Paint(paint)));
                    redoStack.clear();
                    path = null;
                    if (listener != null) listener.onViewAdd(this);
                }
                break;
        }
        // Redraws after every event so the path in progress follows the finger; returning true
        // keeps the rest of the gesture coming to this view.
        invalidate();
        return true;
    }
}
