/*
 * On every progress change this listener restyles the selected editor item's main text view with a
 * newly built rounded background and writes the value into a "Blur N %" label. The first change
 * made while activity.filterIndex is 0 sets it to 1 and passes the eleven preview images to
 * tintElevenIcons with 1, so that tinting runs only while the index is still 0. The start and stop
 * tracking hooks do nothing.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.overlay.StyleEditor;
import androidx.core.content.ContextCompat;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

public final class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final StyleEditor editorHolder;
    /**
     * previewOne to previewEleven are only handed on, in this order, to tintElevenIcons.
     */
    public final ImageView previewOne;
    public final ImageView previewTwo;
    public final ImageView previewThree;
    public final ImageView previewFour;
    public final ImageView previewFive;
    public final ImageView previewSix;
    public final ImageView previewSeven;
    public final ImageView previewEight;
    public final ImageView previewNine;
    public final ImageView previewTen;
    public final ImageView previewEleven;
    public final Activity hostActivity;
    public final TextView valueLabel;


    public BlurSeekListener(MainActivity activity, StyleEditor editorHolder,
                             ImageView previewOne, ImageView previewTwo, ImageView previewThree,
                             ImageView previewFour, ImageView previewFive, ImageView previewSix,
                             ImageView previewSeven, ImageView previewEight, ImageView previewNine,
                             ImageView previewTen, ImageView previewEleven, Activity hostActivity,
                             TextView valueLabel) {
        this.activity = activity;
        this.editorHolder = editorHolder;
        this.previewOne = previewOne;
        this.previewTwo = previewTwo;
        this.previewThree = previewThree;
        this.previewFour = previewFour;
        this.previewFive = previewFive;
        this.previewSix = previewSix;
        this.previewSeven = previewSeven;
        this.previewEight = previewEight;
        this.previewNine = previewNine;
        this.previewTen = previewTen;
        this.previewEleven = previewEleven;
        this.hostActivity = hostActivity;
        this.valueLabel = valueLabel;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int color = this.activity.selectedColor;
        // A null editor holder or a missing item view skips everything, including the label
        // update.
        if (editorHolder != null) {
            View itemView = (View) editorHolder.item.view;
            if (itemView != null) {
                View styleText = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                // filterIndex acts as a one-shot switch here: the first change flips it from 0 to
                // 1, so later changes skip the tinting call until the index is 0 again.
                if (this.activity.filterIndex == 0) {
                    this.activity.filterIndex = 1;
                    this.activity.tintElevenIcons(this.previewOne, this.previewTwo, this.previewThree, this.previewFour, this.previewFive, this.previewSix, this.previewSeven, this.previewEight, this.previewNine, this.previewTen, this.previewEleven, 1);
                }
                // Rounded top, square bottom
                // Corner sizes run top-left, top-right, bottom-right, bottom-left: 15, 15, 0, 0.
                ShapeAppearanceModel roundedRect = ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, 15.0f)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 0.0f)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 0.0f)
                        .build();
                // A new drawable is built on each change and replaces the text view's previous
                // background.
                MaterialShapeDrawable background = new MaterialShapeDrawable(roundedRect);
                // The stroke colour is resolved through hostActivity, and setStrokeWidth takes
                // pixels, so the outline is 4 px wide.
                int strokeColor = ContextCompat.getColor(hostActivity, R.color.selected_fill_bg);
                background.setStrokeWidth(4.0f);
                ColorStateList strokeColors = ColorStateList.valueOf(strokeColor);
                background.setStrokeColor(strokeColors);
                // The fill is a colour state list, so the fill colour can follow the view's state.
                background.setFillColor(ContextCompat.getColorStateList(hostActivity, R.color.color_option));
                styleText.setBackground(background);
                if (valueLabel != null) {
                    // Progress 30 gives "Blur  30 %", with two spaces after the word.
                    valueLabel.setText("Blur  " + progress + " %");
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
