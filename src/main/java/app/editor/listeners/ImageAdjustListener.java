/*
 * Turns a SeekBar's progress into a colour filter or an alpha value on one ImageView, with the
 * branch chosen by mode. Modes 0 to 3 build a ColorMatrix from the progress alone and set it as
 * the view's colour filter, replacing whatever filter was there. Modes 0 and 1 also store their
 * filter on MainActivity (tintFilter, grayFilter), which is the state this listener shares with
 * the activity. Mode 2 changes saturation and mode 3 rotates hue. Any other mode changes the
 * view's alpha and writes the percentage into a label.
 */
package app.editor.listeners;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.overlay.ColorTables;
import com.bratero.stylishfontsapp.MainActivity;

public final class ImageAdjustListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the switch branch in onProgressChanged. 0 adds an offset to the channels, 1 scales
     * and shifts them, 2 changes saturation, 3 rotates hue, and any other value sets opacity.
     */
    public final int mode;
    /**
     * Holds either the MainActivity or the label TextView. Activity and View both implement
     * KeyEvent.Callback, so one field can hold both. Cases 0 to 3 cast it to MainActivity and the
     * default case casts it to TextView.
     */
    public final KeyEvent.Callback target;
    /**
     * Held as a View so the opacity branch can call setAlpha directly; each colour branch casts it
     * back to ImageView.
     */
    public final View imageView;

    /**
     * Use this constructor with modes 0 to 3, because those cases cast target to MainActivity. Any
     * other mode reaches the default branch, which casts target to TextView.
     */
    public ImageAdjustListener(MainActivity mainActivity, ImageView imageView, int mode) {
        this.mode = mode;
        this.target = mainActivity;
        this.imageView = imageView;
    }

    // Opacity mode: adjusts the view's alpha and shows the percentage in the label
    public ImageAdjustListener(ImageView imageView, TextView label) {
        this.mode = 4;
        this.imageView = imageView;
        this.target = label;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Each colour branch builds a fresh filter from the current progress only, so adjustments
        // from different modes do not stack on the view.
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                ColorMatrix colorMatrix = new ColorMatrix();
                // Progress 100 is neutral. The offset is added to red, green and blue on the 0 to
                // 255 scale, so progress 150 lightens every channel by 50 and progress 60 darkens
                // them by 40. Alpha passes through unchanged.
                int offset = progress - 100;
                colorMatrix.set(new float[] {
                        1, 0, 0, 0, offset,
                        0, 1, 0, 0, offset,
                        0, 0, 1, 0, offset,
                        0, 0, 0, 1, 0
                });
                ColorMatrix matrixCopy = new ColorMatrix();
                matrixCopy.set(colorMatrix);
                Paint paint = new Paint();
                // The filter is kept in the activity's tintFilter field as well as being applied,
                // so the activity always holds the latest one.
                mainActivity.tintFilter  = new ColorMatrixColorFilter(matrixCopy);
                paint.setColorFilter(mainActivity.tintFilter);
                ((ImageView)imageView).setColorFilter(mainActivity.tintFilter);
                break;
            case 1:

                // Each channel is scaled by progress/10 and shifted by 20, with the sign of the
                // shift flipping at 10. Progress 5 gives scale 0.5 and +20, progress 10 gives
                // scale 1 and −20, and progress 15 gives scale 1.5 and −20.
                float channelOffset = progress < 10 ? 20.0F : -20.0F;
                float colorScale = (float)progress / 10.0F;
                MainActivity mainActivity2 = (MainActivity) target;
                float[] colorTransform = {
                        colorScale, 0, 0, 0, channelOffset,
                        0, colorScale, 0, 0, channelOffset,
                        0, 0, colorScale, 0, channelOffset,
                        0, 0, 0, 1, 0
                };
                ColorMatrix grayMatrix = new ColorMatrix(colorTransform);
                mainActivity2.grayFilter = new ColorMatrixColorFilter(grayMatrix);
                // At progress 0 the scale is zero. The filter is still stored in grayFilter, but
                // the view keeps whatever filter it already had.
                if(colorScale != 0.0){
                    ((ImageView)imageView).setColorFilter(mainActivity2.grayFilter);
                }
                break;
            case 2:
                MainActivity mainActivity3 = (MainActivity) target;




                // Check for changes in saturation
                int saturationNormalized = progress - 100;

                float hueDegrees = 0;
                float hueClamped = Math.min(180f, Math.max(-180f, hueDegrees));
                float hueRadians = (hueClamped / 180f) * (float) Math.PI;

                int temperatureNormalized = Math.min(100, Math.max(-100, 0));
                float brightnessNormalized = 0;

                // Apply the color matrices
                ColorMatrix finalColorMatrix = new ColorMatrix();

                if (hueRadians != 0f) {
                    float cosVal = (float) Math.cos(hueRadians);
                    float sinVal = (float) Math.sin(hueRadians);

                    float lumR = 0.213f;
                    float lumG = 0.715f;
                    float lumB = 0.072f;

                    ColorMatrix hueMatrix = new ColorMatrix(new float[] {
                            lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                            0f, 0f, 0f, 1f, 0f,
                            0f, 0f, 0f, 0f, 1f
                    });

                    finalColorMatrix.postConcat(hueMatrix);


                }


                if (temperatureNormalized != 0) {

                    float blue, amount;
                    if (temperatureNormalized < 0) {
                        blue = 127.0f + (127.0f * ((float) temperatureNormalized / 100.0f));
                    } else {
                        float fraction = (float) temperatureNormalized % 1.0f;
                        if (fraction == 0.0f) {
                            amount = (float) ColorTables.curveValues[temperatureNormalized];
                        } else {
                            amount = (float) ColorTables.curveValues[temperatureNormalized] * (1.0f - fraction) + (float) ColorTables.curveValues[temperatureNormalized + 1] * fraction;
                        }
                        blue = (amount * 127.0f) + 127.0f;
                    }
                    amount = blue / 127.0f;

                    float baseColor = (127.0f - blue) * 0.5f;

                    ColorMatrix temperatureMatrix = new ColorMatrix(new float[]{
                            amount, 0f, 0f, 0f, baseColor,
                            0f, amount, 0f, 0f, baseColor,
                            0f, 0f, amount, 0f, baseColor,
                            0f, 0f, 0f, 1f, 0f,
                            0f, 0f, 0f, 0f, 1f
                    });

                    finalColorMatrix.postConcat(temperatureMatrix);


                }


                float brightness = Math.min(100f, Math.max(-100f, brightnessNormalized));


                if (brightness != 0f) {
                    float baseColor = brightness;
                    ColorMatrix brightnessMatrix = new ColorMatrix(new float[] {
                            1f, 0f, 0f, 0f, baseColor,
                            0f, 1f, 0f, 0f, baseColor,
                            0f, 0f, 1f, 0f, baseColor,
                            0f, 0f, 0f, 1f, 0f,
                            0f, 0f, 0f, 0f, 1f
                    });

                    finalColorMatrix.postConcat(brightnessMatrix);


                }


                // Clamped to −100..100, so progress above 200 acts like 200 and progress below 0
                // acts like 0. At progress 100 no matrix is added, and the view gets an identity
                // filter that clears earlier colour adjustments.
                float contrastFactor = Math.min(100f, Math.max(-100f, saturationNormalized));

                if (contrastFactor != 0f){
                    // The positive side is tripled. Progress 200 gives scale = 4, while progress 0
                    // gives scale = 0, which is full grayscale.
                    float contrast = (contrastFactor > 0f) ? contrastFactor * 3f : contrastFactor;

                    // Worked case: progress 150 gives 50, tripled to 150, so scale is 2.5 and
                    // lumScale is −1.5. The red diagonal becomes 0.3086 × −1.5 + 2.5 ≈ 2.04 and
                    // the off-diagonal entries turn negative, which pushes each colour away from
                    // its grey.
                    float scale = (1.0f + (contrast / 100.0f));

                    float lumScale = 1.0f - scale;

                    // These weights sum to 1, so every row totals scale + (1 - scale) = 1 and greys are
                    // unchanged.
                    float redLum = 0.3086f * lumScale;
                    float greenLum = 0.6094f * lumScale;
                    float blueLum = 0.0820f * lumScale;

                    float[] saturationMatrix = new float[] {
                            redLum + scale, greenLum, blueLum, 0.0f, 0.0f,
                            redLum, greenLum + scale, blueLum, 0.0f, 0.0f,
                            redLum, greenLum, blueLum + scale, 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                    };

                    // postConcat applies this matrix after any already in finalColorMatrix. In
                    // this case it is the only matrix added.
                    finalColorMatrix.postConcat(new ColorMatrix(saturationMatrix));

                }


                // Apply the final color matrix to the ImageView
                ColorMatrixColorFilter finalColorFilter = new ColorMatrixColorFilter(finalColorMatrix);
                ((ImageView)imageView).setColorFilter(finalColorFilter);
                break;
            case 3:
                MainActivity mainActivity4 = (MainActivity) target;
                // hueDegrees, hueClamped, hueRadians, finalColorMatrix and finalColorFilter were
                // declared in case 2. All cases share one switch scope, so case 3 reassigns them.
                // Progress is taken directly as degrees and clamped to ±180, so any progress above
                // 180 gives the same rotation as 180.
                hueDegrees = progress;
                hueClamped = Math.min(180f, Math.max(-180f, hueDegrees));
                hueRadians = (hueClamped / 180f) * (float) Math.PI;

                finalColorMatrix = new ColorMatrix();

                // Progress 0 skips the rotation and leaves an identity matrix, which still
                // replaces any earlier filter on the view.
                if (hueRadians != 0f) {
                    float cosVal = (float) Math.cos(hueRadians);
                    float sinVal = (float) Math.sin(hueRadians);

                    float lumR = 0.213f;
                    float lumG = 0.715f;
                    float lumB = 0.072f;

                    // Rotates hue around the grey axis using luminance weights 0.213, 0.715 and
                    // 0.072, which sum to 1. In each row the sine terms cancel and the cosine
                    // terms sum to zero, so every row totals 1 and greys stay grey. At progress
                    // 90, cos is 0 and sin is 1, and the red row becomes 0, 0, 1: red output takes
                    // the blue input.
                    ColorMatrix hueMatrix = new ColorMatrix(new float[]{
                            lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                            0f, 0f, 0f, 1f, 0f,
                            0f, 0f, 0f, 0f, 1f
                    });

                    finalColorMatrix.postConcat(hueMatrix);


                }

                finalColorFilter = new ColorMatrixColorFilter(finalColorMatrix);
                ((ImageView)imageView).setColorFilter(finalColorFilter);

                break;


            default:
                // Progress 0 gives 0 and any other value gives progress/100, so 0 to 100 maps onto
                // alpha 0.0 to 1.0.
                float opacity = progress == 0 ? 000 :  (float) progress / 100;

                // Progress below 10 leaves the alpha as it was, so this branch never sets alpha
                // below 0.1. Progress 10 still passes, because the float 0.1 is slightly above the
                // double 0.1 it is compared with.
                if (opacity > 0.1){
                    imageView.setAlpha(opacity);
                }

                // The label is skipped when null and is rewritten only when progress exceeds 1, so
                // at 0 or 1 it keeps the previous percentage.
                if ((TextView) target != null){
                    if (progress > 1)
                        ((TextView)target).setText(progress + " %");
                }



                break;
        }

    }

    /**
     * Nothing happens when a drag starts or ends; all the work is done on each progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
