/*
 * Drives a crop view's rotation and scale while an animation runs. The start step marks the view
 * as animating. Each update writes the interpolated values, reapplies the transform and queues a
 * redraw. The end step writes the final values, drops the crop frame, lays the view out again, and
 * only then clears the flag.
 */
package app.cropper;

import app.animation.AnimationStepListener;

import com.bratero.stylishfontsapp.CropPlugin.CropImageView;

/**
 * Moves rotationDegrees and imageScale linearly from start by delta times scale; with startX 10,
 * deltaX 80 and scale 0.5, rotationDegrees is 50.
 */
public final class CropAnimationCallback implements AnimationStepListener {
    public final CropImageView cropView;
    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;
    /**
     * These final values are applied on end exactly as given, not computed from start and delta.
     */
    public final float endX;
    public final float endY;

    public CropAnimationCallback(CropImageView cropView, float startX, float deltaX, float startY, float deltaY, float endX, float endY) {
        this.cropView = cropView;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startY = startY;
        this.deltaY = deltaY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void onAnimationStart() {
        this.cropView.animating = true;
    }

    @Override
    public final void onAnimationUpdate(float scale) {
        cropView.rotationDegrees = (this.deltaX * scale) + this.startX;
        cropView.imageScale = (this.deltaY * scale) + this.startY;
        cropView.applyTransform();
        cropView.invalidate();
    }

    @Override
    public final void onAnimationEnd() {
        // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90.
        float angle = this.endX % 360.0f;
        cropView.rotationDegrees = angle;
        cropView.imageScale = this.endY;
        cropView.cropFrame = null;
        cropView.setupLayout(cropView.viewWidth, cropView.viewHeight);
        // animating stays true through setupLayout and is cleared last.
        cropView.animating = false;
    }
}
