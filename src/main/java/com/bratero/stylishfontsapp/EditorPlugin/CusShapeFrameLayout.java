/*
 * Clips its children to a drawable's shape. setMaskDrawable renders the drawable to a view-sized
 * bitmap, now or after the next layout through LayoutListener; dispatchDraw draws the children
 * into an offscreen layer and composites the mask over them with DST_IN, so only pixels under
 * opaque mask pixels remain.
 */
package com.bratero.stylishfontsapp.EditorPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import app.overlay.LayoutListener;

/** Shows its child only where the mask drawable (shape) is opaque. */
public class CusShapeFrameLayout extends FrameLayout {
    public Drawable shape;
    public Bitmap mask;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CusShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the already drawn children scaled by the mask's alpha and discards
        // everything where the mask is transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public static void logWarning(String message) {
        Log.w("CusShapeFrameLayout", message);
    }

    /** Sets the mask now when the view has a size, else after its next layout. */
    public void setMaskDrawable(Drawable drawable) {
        shape = drawable;
        if (getWidth() > 0 && getHeight() > 0) {
            applyShape(computeShape(drawable));
        } else {
            // Registered on the current observer, which is handed to the listener together with
            // this view.
            getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, getViewTreeObserver()));
        }
    }

    /** The drawable drawn at this view's size, or null. */
    public Bitmap computeShape(Drawable drawable) {
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        // A fresh bitmap at the current size each call; it is not redrawn when the view later
        // changes size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void applyShape(Bitmap bitmap) {
        mask = bitmap;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Drawing into a separate layer keeps DST_IN from also erasing what lies under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        // Restoring composites the masked layer onto the real canvas.
        canvas.restoreToCount(layer);
    }
}
