/*
 * Image view with a movable, resizable crop frame. setupLayout fits the bitmap to the view with 16
 * dp padding, builds the bitmap-to-view matrix through applyTransform and, when cropFrame is null,
 * creates a centred frame in the mode's ratio. onDraw paints the bitmap, darkens the image outside
 * the frame and draws handles; onTouchEvent moves or resizes the frame inside the image bounds.
 * rotate animates through CropAnimationCallback, and crop maps the frame back through the inverse
 * matrix into bitmap pixels. A new image, size or mode discards the frame.
 */
package com.bratero.stylishfontsapp.CropPlugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.cropper.CropAnimationCallback;
import app.cropper.CropShape;
import app.cropper.CropViewState;

import com.bratero.stylishfontsapp.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image view with a crop frame the user moves by dragging inside it and resizes by its corners.
 * cropFrame is the frame in view coordinates, rebuilt by setupLayout when null.
 */
public class CropImageView extends AppCompatImageView {
    // Width / height of each CropShape by value: 0 is free, -1 follows the image.
    private static final float[] RATIOS = {0, -1, 1, 0.8f, 9 / 16f, 1.25f, 0.75f, 4 / 3f, 1.91f, 16 / 9f,
            2 / 3f, 1.5f, 9 / 16f, 16 / 9f, 0.5f, 16 / 9f, 3, 2, 1, 1, 1};

    /**
     * One worker thread; saveExecutor is the same executor, so tasks sent to either run one at a
     * time in submit order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorService saveExecutor = executor;
    /**
     * viewWidth and viewHeight come from onSizeChanged and are 0 before the first layout, which
     * makes setupLayout and rotate return early.
     */
    public int requestedWidth, requestedHeight, viewWidth, viewHeight;
    /**
     * While animating is true, onDraw skips the overlay, touches are ignored and rotate and flip
     * refuse to run.
     */
    public boolean redrawPending, animating, animationEnabled;
    /**
     * rotationDegrees keeps growing (four turns give 360); fitScale and flip only look at it
     * modulo 180. imageScale maps bitmap pixels to view pixels.
     */
    public float rotationDegrees, imageScale = 1;
    public RectF cropFrame;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int compressQuality = 100;

    /**
     * flip replaces this with a new bitmap.
     */
    private Bitmap bitmap;
    private CropShape mode = CropShape.FREE;
    /**
     * Maps bitmap pixels to view pixels; rebuilt only by applyTransform, and inverted by crop.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The transformed image's bounds in view coordinates; frame moves and resizes are clamped to
     * it.
     */
    private final RectF imageRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path path = new Path();
    /**
     * Converts dp to pixels for padding, handle radius, touch reach and minimum frame size.
     */
    private final float density = getResources().getDisplayMetrics().density;
    // Touch: grab 1 moves the frame, 2 resizes it from the corner opposite (anchorX, anchorY).
    private int grab;
    /**
     * lastX/lastY hold the previous event position for move deltas; dirX/dirY are -1 or 1 for the
     * side of the anchor the grabbed corner lies on.
     */
    private float lastX, lastY, anchorX, anchorY, dirX, dirY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new default frame in the shape's ratio is built; before the view has a size, setupLayout
     * returns and the frame stays null until onSizeChanged.
     */
    public void setCropMode(CropShape shape) {
        mode = shape;
        cropFrame = null;
        setupLayout(viewWidth, viewHeight);
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    @Override
    public void setImageBitmap(Bitmap image) {
        // super is not called, so the image is drawn only by this class's onDraw; rotationDegrees
        // is kept, so a new image appears with the current rotation.
        bitmap = image;
        cropFrame = null;
        setupLayout(viewWidth, viewHeight);
    }

    /** 4 rotates by 90 degrees, 1 flips horizontally. */
    public void performAction(int action) {
        // Other action codes are ignored.
        if (action == 4) {
            rotate(90);
        } else if (action == 1) {
            flip();
        }
    }

    public void rotate(int degrees) {
        if (bitmap == null || animating || viewWidth == 0) {
            return;
        }
        // Example: view 1000x600 at density 1 leaves 968x568; a 400x200 bitmap fits upright at
        // min(2.42, 2.84) = 2.42, and turned 90 degrees at min(4.84, 1.42) = 1.42.
        float end = rotationDegrees + degrees, scale = fitScale(end);
        // Handed the starting angle and scale, the change in each, and the final angle and scale.
        final CropAnimationCallback callback = new CropAnimationCallback(this, rotationDegrees, degrees, imageScale, scale - imageScale, end, scale);
        if (!animationEnabled) {
            // With animation off, only the end callback runs, synchronously.
            callback.onAnimationEnd();
            return;
        }
        // 150 ms; each frame forwards the 0 to 1 fraction to the callback.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(150);
        animator.addUpdateListener(animation -> callback.onAnimationUpdate(animation.getAnimatedFraction()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }
        });
        animator.start();
    }

    /** Mirrors the image left to right as shown, whatever its rotation. */
    public void flip() {
        if (bitmap != null && !animating) {
            // At 90 or 270 degrees the bitmap's axes are swapped on screen, so the other flag is
            // set to get a left-right mirror as seen.
            boolean upright = rotationDegrees % 180 == 0;
            bitmap = MainActivity.flipBitmap(bitmap, upright, !upright);
            invalidate();
        }
    }

    private float fitScale(float angle) {
        boolean turned = angle % 180 != 0;
        float pad = 16 * density;
        // For quarter turns the bitmap's width and height swap roles, since its width then lies
        // vertically.
        float w = turned ? bitmap.getHeight() : bitmap.getWidth(), h = turned ? bitmap.getWidth() : bitmap.getHeight();
        // The smaller of the two axis scales, so the whole image fits inside the padded view.
        return Math.min((viewWidth - 2 * pad) / w, (viewHeight - 2 * pad) / h);
    }

    /** Sets the matrix from rotationDegrees and imageScale around the view's centre, and the image bounds on screen. */
    public void applyTransform() {
        float cx = viewWidth / 2f, cy = viewHeight / 2f;
        // Order matters: centre the bitmap in the view, then scale and rotate about the view
        // centre, so the image stays centred for any scale or angle.
        matrix.setTranslate(cx - bitmap.getWidth() / 2f, cy - bitmap.getHeight() / 2f);
        matrix.postScale(imageScale, imageScale, cx, cy);
        matrix.postRotate(rotationDegrees, cx, cy);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // mapRect gives the axis-aligned bounds; at multiples of 90 degrees these are exactly the
        // image's edges.
        matrix.mapRect(imageRect);
    }

    public void setupLayout(int width, int height) {
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        // Refits the scale on every call, so each layout resets the image to the fitted size.
        imageScale = fitScale(rotationDegrees);
        applyTransform();
        if (cropFrame == null) {
            // Builds the largest rectangle of the mode's ratio inside the image, centred. Example:
            // a 968x484 image at ratio 1 has w/h = 2 > 1, so w becomes 484 and the frame is
            // 484x484; at ratio 0 the frame covers the whole image.
            float ratio = ratio(), w = imageRect.width(), h = imageRect.height();
            if (ratio > 0) {
                if (w / h > ratio) {
                    w = h * ratio;
                } else {
                    h = w / ratio;
                }
            }
            cropFrame = new RectF(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    private float ratio() {
        // mode.value indexes RATIOS; a negative entry means the image's on-screen aspect.
        float ratio = RATIOS[mode.value];
        return ratio < 0 ? imageRect.width() / imageRect.height() : ratio;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // A new size makes the old frame's coordinates invalid, so it is rebuilt from scratch.
        cropFrame = null;
        setupLayout(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF frame = cropFrame;
        // During animation the frame and image bounds no longer match the drawn image, so only the
        // bitmap is shown.
        if (frame == null || animating) {
            return;
        }
        boolean round = mode == CropShape.CIRCLE || mode == CropShape.CIRCLE_SQUARE;
        path.reset();
        // With EVEN_ODD, the area inside both the image rectangle and the frame is covered twice
        // and left unfilled, so only the image outside the frame is darkened.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(imageRect, Path.Direction.CW);
        if (round) {
            path.addOval(frame, Path.Direction.CW);
        } else {
            path.addRect(frame, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(path, paint);
        paint.setColor(0xFFFFFFFF);
        // Bit 0 of i picks left or right, i < 2 picks top or bottom: 0 top-left, 1 top-right, 2
        // bottom-left, 3 bottom-right.
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle((i & 1) == 0 ? frame.left : frame.right, i < 2 ? frame.top : frame.bottom, 6 * density, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        canvas.drawRect(frame, paint);
        if (round) {
            // Round shapes show both the square border and the oval.
            canvas.drawOval(frame, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF frame = cropFrame;
        if (frame == null || animating) {
            // Returning false lets other views handle the gesture.
            return false;
        }
        float x = event.getX(), y = event.getY(), reach = 24 * density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press inside the frame moves it; a press within reach of a corner, even
                // outside the frame, resizes instead, and when corners overlap on a small frame
                // the last one checked wins.
                grab = frame.contains(x, y) ? 1 : 0;
                for (int i = 0; i < 4; i++) {
                    float cornerX = (i & 1) == 0 ? frame.left : frame.right, cornerY = i < 2 ? frame.top : frame.bottom;
                    if (Math.abs(x - cornerX) < reach && Math.abs(y - cornerY) < reach) {
                        grab = 2;
                        dirX = (i & 1) == 0 ? -1 : 1;
                        dirY = i < 2 ? -1 : 1;
                        // The opposite corner stays fixed while the grabbed one follows the
                        // finger.
                        anchorX = (i & 1) == 0 ? frame.right : frame.left;
                        anchorY = i < 2 ? frame.bottom : frame.top;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (grab == 1) {
                    // Each delta is clamped between the gaps to the image edges, so the frame
                    // never leaves the image. Example: frame.left 110 and imageRect.left 100 turn
                    // a drag of -30 into -10.
                    frame.offset(Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, x - lastX)),
                            Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, y - lastY)));
                } else if (grab == 2) {
                    float ratio = ratio(), minSize = 40 * density;
                    float maxW = dirX > 0 ? imageRect.right - anchorX : anchorX - imageRect.left;
                    float maxH = dirY > 0 ? imageRect.bottom - anchorY : anchorY - imageRect.top;
                    // Size from the anchor, at least 40 dp and at most the room to the image edge
                    // on that side.
                    float w = Math.min(Math.max((x - anchorX) * dirX, minSize), maxW);
                    float h = Math.min(Math.max((y - anchorY) * dirY, minSize), maxH);
                    if (ratio > 0) {
                        // Example at density 2 and ratio 1: anchor (100,100), room 300x200, finger
                        // at (350,250) gives w 250 and h 150; the ratio makes h 250, which exceeds
                        // 200, so both end at 200.
                        w = Math.min(Math.max(w, h * ratio), maxW);
                        h = w / ratio;
                        if (h > maxH) {
                            h = maxH;
                            w = h * ratio;
                        }
                    }
                    // min/max keep the rectangle ordered whichever side of the anchor the corner
                    // lies on.
                    frame.set(Math.min(anchorX, anchorX + dirX * w), Math.min(anchorY, anchorY + dirY * h),
                            Math.max(anchorX, anchorX + dirX * w), Math.max(anchorY, anchorY + dirY * h));
                }
                invalidate();
                break;
            default:
                // Up and cancel end the grab.
                grab = 0;
        }
        // Stored for every event, so the next move's delta is measured from here.
        lastX = x;
        lastY = y;
        // A press that grabs nothing returns false, and Android then sends the rest of that
        // gesture elsewhere.
        return grab != 0;
    }

    /** The part of the image inside the frame, turned as shown; a circle crop has clear corners. */
    public Bitmap crop() {
        Bitmap source = bitmap;
        Matrix inverse = new Matrix();
        // invert fails when the matrix is not invertible, such as at zero scale.
        if (source == null || cropFrame == null || !matrix.invert(inverse)) {
            return null;
        }
        RectF frame = new RectF(cropFrame);
        // Maps the frame back to bitmap pixels; for an angle that is not a multiple of 90 this is
        // the bounding box.
        inverse.mapRect(frame);
        Rect bounds = new Rect();
        frame.round(bounds);
        // Clips the cut to the bitmap; returns null when the frame covers none of it.
        if (!bounds.intersect(0, 0, source.getWidth(), source.getHeight())) {
            return null;
        }
        Matrix turn = new Matrix();
        turn.setRotate(rotationDegrees);
        // Rotates the cut by the displayed angle with filtering, so the result is oriented as on
        // screen.
        Bitmap out = Bitmap.createBitmap(source, bounds.left, bounds.top, bounds.width(), bounds.height(), turn, true);
        // Only CIRCLE gets an oval mask; every other shape returns the rectangle.
        if (mode == CropShape.CIRCLE) {
            Bitmap circle = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Paint shader = new Paint(Paint.ANTI_ALIAS_FLAG);
            shader.setShader(new BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The new ARGB_8888 bitmap starts transparent, so pixels outside the oval stay clear.
            new Canvas(circle).drawOval(0, 0, out.getWidth(), out.getHeight(), shader);
            out = circle;
        }
        return out;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        CropViewState state = new CropViewState(super.onSaveInstanceState());
        state.cropShape = mode;
        // The int cast drops any fraction of the angle. Scale and frame are not saved; restore
        // rebuilds them.
        state.degreesRotated = (int) rotationDegrees;
        state.animated = animationEnabled;
        state.compressFormat = compressFormat;
        state.compressQuality = compressQuality;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        CropViewState state = (CropViewState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        mode = state.cropShape;
        rotationDegrees = state.degreesRotated;
        animationEnabled = state.animated;
        compressFormat = state.compressFormat;
        compressQuality = state.compressQuality;
        // Rebuilds the default frame for the restored shape; the bitmap is not part of the saved
        // state, so layout waits for one to be set.
        setCropMode(mode);
    }
}
