/*
 * Draws text with an optional outline. The constructor reads stroke colour, width, miter and join
 * from XML attributes. The public setStroke sets colour and width with a round join. When a stroke
 * colour is present, onDraw draws an outline pass with the stroke style and stroke colour, then
 * restores fill style and the saved text colour for a final fill pass on top.
 */
package com.bratero.stylishfontsapp.EditorPlugin;

import app.editor.listeners.StyleableIds;

import android.graphics.Color;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

public class MagicZTextView extends AppCompatTextView {

   /**
    * Boxed so that null can mean no outline, which keeps it distinct from a colour value of 0.
    */
   public Integer strokeColor;
   public Join strokeJoin;
   public float strokeMiter;
   public float strokeWidth;
   


    public MagicZTextView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        if(set!=null){
            TypedArray typedArray= getContext().obtainStyledAttributes(set, StyleableIds.magicTextViewAttrs);
            // attribute indices: 8 stroke color, 9 join style, 10 miter, 11 width
            if(typedArray.hasValue(8)){
                // Defaults when an attribute is absent: width 1 px, colour opaque black, miter
                // 10 px.
                float strokeWidth=(float) typedArray.getDimensionPixelSize(11,1);
                int strokeColor=typedArray.getColor(8,Color.BLACK);
                float strokeMiter=(float) typedArray.getDimensionPixelSize(10,10);
                Join join=null;
                // Join codes 0, 1 and 2 map to MITER, BEVEL and ROUND, and any other code leaves
                // join null.
                switch (typedArray.getInt(9,0)){
                    case 0:
                        join=Join.MITER;
                        break;
                    case 1:
                        join=Join.BEVEL;
                        break;
                    case 2:
                        join=Join.ROUND;
                        break;
                }
                setStroke(strokeColor,strokeWidth,join,strokeMiter);
            }
            // The TypedArray is recycled whether or not a stroke was configured.
            typedArray.recycle();
        }
    }


    public final void setStroke(int color, float width) {
        // Unlike the private overload, this also calls invalidate so the new outline gets drawn.
        setStroke(color, width, Join.ROUND, 10.0f);
        invalidate();
    }

    /**
     * Only stores the values; the constructor uses it before the view is first drawn.
     */
    private void setStroke(int color, float width, Join join, float miter) {
        this.strokeWidth = width;
        this.strokeColor = Integer.valueOf(color);
        this.strokeJoin = join;
        this.strokeMiter = miter;
    }

    public Integer getStrokeColor() {
        return this.strokeColor;
    }

    public Join getStrokeJoin() {
        return this.strokeJoin;
    }

    public float getStrokeMiter() {
        return this.strokeMiter;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setDrawBackground(boolean drawBackground) {
    }

    public void setBgColor(int bgColor) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Saved before the stroke colour swap so the final pass draws in the real text colour.
        int currentTextColor = getCurrentTextColor();
        if (this.strokeColor != null) {
            Paint paint = getPaint();
            paint.setStyle(Style.STROKE);
            paint.setStrokeJoin(this.strokeJoin);
            paint.setStrokeMiter(this.strokeMiter);
            setTextColor(this.strokeColor);
            paint.setStrokeWidth(this.strokeWidth);
            super.onDraw(canvas);
            paint.setStyle(Style.FILL);
        }
        setTextColor(currentTextColor);
        // The fill pass comes after the outline and covers the stroke's inner half, so the outline
        // shows around the glyphs.
        super.onDraw(canvas);
    }


}
