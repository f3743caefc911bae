// Stand-in for top.defaults.colorpicker.ColorPickerView (the colorpicker library, not served by any
// registry): a saturation/brightness area over a hue strip, an alpha strip when enabled, and a
// swatch with the colour's hex value when asked for. Touching or dragging in them picks the colour.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's view is built from a hue and saturation colour wheel with separate brightness and
 * alpha sliders, while this stub draws a flat saturation and brightness square with hue and alpha
 * strips instead.
 */
public class ColorPickerView extends View {
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private boolean brightness = true, alphaStrip = true, swatch, hexValue;
    private int region = -1;
    private final float strip, gap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        strip = 28 * density;
        gap = 12 * density;
        paint.setTextSize(16 * density);
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = alphaStrip ? Color.alpha(color) : 255;
        if (!brightness) hsv[2] = 1f;
        invalidate();
    }

    public void setEnabledBrightness(boolean enabled) {
        brightness = enabled;
        if (!enabled) hsv[2] = 1f;
        requestLayout();
    }

    public void setEnabledAlpha(boolean enabled) {
        alphaStrip = enabled;
        if (!enabled) alpha = 255;
        requestLayout();
    }

    public void setIndicator(boolean showSwatch, boolean showValue) {
        swatch = showSwatch;
        hexValue = showValue;
        requestLayout();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private float areaHeight() {
        return getWidth() * 0.6f;
    }

    // The top of region r: 0 the area, 1 the hue strip, 2 the alpha strip, 3 the swatch row.
    private float top(int r) {
        float y = r == 0 ? 0 : areaHeight() + gap + (r - 1) * (strip + gap);
        return r == 3 && !alphaStrip ? y - strip - gap : y;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? (int) (strip * 10) : MeasureSpec.getSize(widthSpec);
        int rows = 1 + (alphaStrip ? 1 : 0) + (swatch || hexValue ? 1 : 0);
        setMeasuredDimension(w, (int) (w * 0.6f + rows * (strip + gap)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = areaHeight();
        int hue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, hue, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        if (brightness) {
            paint.setShader(new LinearGradient(0, 0, 0, h, 0, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
        float y = top(1);
        paint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, y, w, y + strip, paint);
        if (alphaStrip) {
            y = top(2);
            paint.setShader(new LinearGradient(0, 0, w, 0, getColor() & 0xffffff, getColor() | 0xff000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, y, w, y + strip, paint);
        }
        paint.setShader(null);
        y = top(3);
        if (swatch) {
            paint.setColor(getColor());
            canvas.drawRect(0, y, strip * 2, y + strip, paint);
        }
        if (hexValue) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.format("#%08X", getColor()), swatch ? strip * 2.5f : 0, y + strip * 0.7f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(hsv[1] * w, brightness ? (1 - hsv[2]) * h : h / 2, strip / 3, paint);
        canvas.drawRect(hsv[0] / 360f * w - 3, top(1), hsv[0] / 360f * w + 3, top(1) + strip, paint);
        if (alphaStrip) canvas.drawRect(alpha / 255f * w - 3, top(2), alpha / 255f * w + 3, top(2) + strip, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(1, event.getX() / getWidth())), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            region = y <= areaHeight() ? 0 : y <= top(1) + strip ? 1 : alphaStrip && y <= top(2) + strip ? 2 : -1;
            getParent().requestDisallowInterceptTouchEvent(region >= 0);
        }
        if (region == 0) {
            hsv[1] = x;
            if (brightness) hsv[2] = 1 - Math.max(0, Math.min(1, y / areaHeight()));
        } else if (region == 1) {
            hsv[0] = Math.min(x * 360f, 359.9f);
        } else if (region == 2) {
            alpha = Math.round(x * 255);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            region = -1;
        }
        invalidate();
        return true;
    }
}
