/*
 * Draws its image as a square with rounded corners and a stroked border, and replaces the normal
 * image drawing entirely. onDraw takes the explicit bitmap if one was set, otherwise the
 * drawable's bitmap. It crops that to a square, scales it to the view's width and masks it into a
 * rounded rectangle with a 35 px radius on an offscreen bitmap. It then strokes the border over
 * it, using the colour and width stored by the setters. The setters only store values and do not
 * call invalidate.
 */
package com.bratero.stylishfontsapp.EditorPlugin.CustomUi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public int borderColor;
    public int borderWidth;
    public Bitmap bitmap;
    public final int radius=35;

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn while no bitmap is available, and super.onDraw is never called, so the
        // standard ImageView rendering never appears.
        Bitmap source = getBitmapResource();
        if (source != null) {
            // Works on a new mutable ARGB_8888 copy, so the cropping and scaling below operate on
            // that copy rather than on the source bitmap.
            Bitmap image = source.copy(Bitmap.Config.ARGB_8888, true);
            int width = getWidth();
            // crop to a square from the top-left corner
            if (image.getWidth() > image.getHeight()) {
                image = Bitmap.createBitmap(image, 0, 0, image.getHeight(), image.getHeight());
            } else if (image.getWidth() < image.getHeight()) {
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getWidth());
            }
            if (image.getWidth() != width || image.getHeight() != width) {
                // Both sides are scaled to the view width and the height is ignored. For example,
                // a 400x300 source is cropped to 300x300 and then scaled to 200x200 in a view 200
                // px wide.
                image = Bitmap.createScaledBitmap(image, width, width, false);
            }
            Bitmap rounded = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas roundedCanvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            roundedCanvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);
            RectF rectF = new RectF(0.0f, 0.0f, (float) image.getWidth(), (float) image.getHeight());
            float cornerRadius = (float) this.radius;
            // The opaque rounded rectangle acts as the mask. With SRC_IN, the next draw keeps
            // image pixels only where this shape has alpha, so the corners stay transparent.
            roundedCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            roundedCanvas.drawBitmap(image, rect, rect, paint);
            // The stroke is centred on the bitmap edge, so only its inner half falls inside the
            // bitmap.
            roundedCanvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) image.getWidth(), (float) image.getHeight()), cornerRadius, cornerRadius, getBorderPaint());
            canvas.drawBitmap(rounded, 0.0f, 0.0f, null);
        }
    }

    /**
     * An explicit bitmap takes precedence over the drawable, and the drawable is read only once
     * the view has a non-zero width and height.
     */
    private Bitmap getBitmapResource() {
        if (bitmap == null) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return null;
            }
            if (getWidth() != 0 && getHeight() != 0) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            return null;
        } else {
            return this.bitmap;
        }

    }

    private Paint getBorderPaint() {
        Paint paint = new Paint();
        int color = this.borderColor;
        // A border colour of 0 is replaced with -1 before it is used.
        if (color == 0) {
            color = -1;
        }
        paint.setColor(color);
        int width = this.borderWidth;
        if (width == 0) {
            width = 0;
        }
        paint.setStrokeWidth((float) width);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }


    public void setBorderWidth(int width) {
        this.borderWidth = width;
    }
}
