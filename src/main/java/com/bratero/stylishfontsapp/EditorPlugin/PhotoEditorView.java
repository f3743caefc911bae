/*
 * Stacks three layers in a relative layout: a source image view, a filter overlay and a drawing
 * view. The constructor builds the source through configureSource, which also gives it id 1. It
 * then sets up the overlay with its colour adjustment and the drawing view, both hidden, and
 * positions them with rules that align to id 1 so they follow the source's bounds. Child order
 * sets drawing order, so the drawing view sits above the overlay, which sits above the source.
 * setClipSourceImage rebuilds the source's layout params to switch its width between wrapping and
 * filling.
 */
package com.bratero.stylishfontsapp.EditorPlugin;

import filter.ColorAdjustment;
import filter.FilterOverlayView;

import app.editor.listeners.StyleableIds;

import listeners.ImageChangedListener;

import overlay.DrawingView;
import overlay.SourceImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class PhotoEditorView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0x00;
    public boolean clipSourceImage;
    public final DrawingView drawingView;
    public final SourceImageView source;
    public final FilterOverlayView overlayView;


    public PhotoEditorView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        source = new SourceImageView(getContext(), null);
        RelativeLayout.LayoutParams sourceParams = configureSource(attributeSet);
        source.setOnImageChangedListener(new ImageChangedListener(12));


        overlayView = new FilterOverlayView(getContext(), null);
        ColorAdjustment colorAdjustment = new ColorAdjustment();
        // 20 entries match the 4x5 layout of a ColorMatrix.
        colorAdjustment.values = new float[20];
        colorAdjustment.colorMatrix = new ColorMatrix();
        colorAdjustment.tmpColorMatrix = new ColorMatrix();
        colorAdjustment.brightness = 1.0f;
        colorAdjustment.saturation = 1.0f;
        colorAdjustment.contrast = 1.0f;
        colorAdjustment.warmth = 1.0f;
        overlayView.colorAdjustment = colorAdjustment;
        overlayView.overlay = true;
        overlayView.altDrawable = null;
        overlayView.drawable = null;
        overlayView.crossfade = 0.0f;
        overlayView.roundPercent = 0.0f;
        overlayView.round = Float.NaN;
        overlayView.layers = new Drawable[2];
        overlayView.panX = Float.NaN;
        overlayView.panY = Float.NaN;
        overlayView.zoom = Float.NaN;
        overlayView.rotate = Float.NaN;
        // GONE, so it takes no space and draws nothing until something makes it visible.
        overlayView.setVisibility(View.GONE);
        overlayView.setId(3);
        RelativeLayout.LayoutParams overlayParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Top and bottom align to the source (id 1), so the overlay matches the image height while
        // spanning the full width.
        overlayParams.addRule(RelativeLayout.ALIGN_TOP, 1);
        overlayParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

        drawingView = new DrawingView(getContext());
        drawingView.setVisibility(View.GONE);
        drawingView.setId(2);
        RelativeLayout.LayoutParams drawingViewParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        drawingViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        drawingViewParams.addRule(RelativeLayout.ALIGN_TOP, 1);
        drawingViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        // With all four edges aligned to the source, the drawing area covers exactly the source
        // image's bounds.
        drawingViewParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
        drawingViewParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);
        // Added in this order so that later children draw over earlier ones.
        addView(source, sourceParams);
        addView(overlayView, overlayParams);
        addView(drawingView, drawingViewParams);


    }

    public void setClipSourceImage(boolean clip) {
        clipSourceImage = clip;
        // Passing null skips the XML drawable, so the current image is kept and only the params
        // change. The field must be set first because configureSource reads it.
        source.setLayoutParams(configureSource(null));
    }

    public final RelativeLayout.LayoutParams configureSource(@Nullable AttributeSet attributeSet) {
        Drawable drawable;
        source.setId(1);
        // With adjustViewBounds and FIT_CENTER, the source's wrapped size follows the image aspect
        // ratio, and the aligned layers track that size.
        source.setAdjustViewBounds(true);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleableIds.photoEditorViewAttrs);
            drawable = typedArray.getDrawable(0);
            // Recycled right after reading index 0, the drawable attribute for the source.
            typedArray.recycle();
        } else {
            drawable = null;
        }

        if (drawable != null) {
            source.setImageDrawable(drawable);
        }

        // Height always wraps. Width fills the parent only when clipSourceImage is true and wraps
        // otherwise.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(clipSourceImage ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return params;
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }

    public ImageView getSource() {
        return source;
    }
}
