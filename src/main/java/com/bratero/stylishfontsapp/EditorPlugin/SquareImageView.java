package com.bratero.stylishfontsapp.EditorPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * When square is set, measures to equal width and height.
 */
public class SquareImageView extends AppCompatImageView {
    public Bitmap bitmap;
    public boolean square = false;

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(square){
            int width=MeasureSpec.getSize(widthMeasureSpec);
            int height=MeasureSpec.getSize(heightMeasureSpec);
            // True when exactly one side is EXACTLY; that side becomes the edge length. Otherwise
            // the smaller bounded size wins. For example, width EXACTLY 300 with height AT_MOST 500
            // gives 300x300; AT_MOST 400 with AT_MOST 600 gives 400x400.
            boolean isExact = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) ^ (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY);
            if(isExact) width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : height;
            // An UNSPECIFIED side gives no bound, so the other side's size is used.
            else width = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                    : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? height : Math.min(width,height);
            setMeasuredDimension(width,width);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private Bitmap getBitmapResource(){
        if(bitmap==null){
            Drawable drawable=getDrawable();
            if(drawable==null) return null;
            if(getWidth()==0 || getHeight()==0) return null;
            else return ((BitmapDrawable)drawable).getBitmap();
        }else return bitmap;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSquare(boolean square) {
        this.square = square;
    }
}
