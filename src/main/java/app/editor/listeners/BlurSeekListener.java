package app.editor.listeners;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import common.EditorItem;
import app.overlay.StyleEditor;
import resources.ResourceResolver;
import shape.CornerSize;
import shape.CornerTreatment;
import shape.ShapeAppearance;
import shape.ShapeDrawable;
import shape.ShapeState;

import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * On every progress change this rebuilds the styleText background: top corners 15, bottom corners
 * square, stroke width 4. It also updates the value label.
 */
public final class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final StyleEditor editorHolder;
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
        StyleEditor editor = this.editorHolder;
        if (editor != null) {
            View v = (View) ((EditorItem) editor.item).value;
            if (v != null) {
                View styleText = (MagicZTextView) v.findViewById(R.id.styleText);
                // Only the first change moves filterIndex from 0 to 1 and tints the eleven
                // previews. Later changes skip this.
                if (this.activity.filterIndex == 0) {
                    this.activity.filterIndex = 1;
                    this.activity.tintTenIcons(this.previewOne, this.previewTwo, this.previewThree, this.previewFour, this.previewFive, this.previewSix, this.previewSeven, this.previewEight, this.previewNine, this.previewTen, this.previewEleven, 1);
                }
                CornerTreatment topLeftCorner = new CornerTreatment(0);
                CornerTreatment topRightCorner = new CornerTreatment(0);
                CornerTreatment bottomRightCorner = new CornerTreatment(0);
                CornerTreatment bottomLeftCorner = new CornerTreatment(0);
                EdgeTreatment topLeftEdgeTreatment = android.support.v4.media.session.a_2.e(0);
                StyleEditor.normalizeEdge(topLeftEdgeTreatment);
                StyleEditor.normalizeEdge(topLeftEdgeTreatment);
                StyleEditor.normalizeEdge(topLeftEdgeTreatment);
                StyleEditor.normalizeEdge(topLeftEdgeTreatment);
                // Rounded top, square bottom
                CornerSize topLeftSize = new CornerSize(15.0f);
                CornerSize topRightSize = new CornerSize(15.0f);
                EdgeTreatment bottomEdgeTreatment = android.support.v4.media.session.a_2.e(0);
                StyleEditor.normalizeEdge(bottomEdgeTreatment);
                CornerSize bottomRightSize = new CornerSize(0.0f);
                EdgeTreatment topEdgeTreatment = android.support.v4.media.session.a_2.e(0);
                StyleEditor.normalizeEdge(topEdgeTreatment);
                CornerSize bottomLeftSize = new CornerSize(0.0f);
                // The same edge treatment serves both top edges. Corner sizes run top-left,
                // top-right, bottom-right, bottom-left: 15, 15, 0, 0.
                ShapeAppearance roundedRect = new ShapeAppearance(0);
                roundedRect.topLeftEdge = topLeftEdgeTreatment;
                roundedRect.topRightEdge = topLeftEdgeTreatment;
                roundedRect.bottomRightEdge = bottomEdgeTreatment;
                roundedRect.bottomLeftEdge = topEdgeTreatment;
                roundedRect.topLeftSize = topLeftSize;
                roundedRect.topRightSize = topRightSize;
                roundedRect.bottomRightSize = bottomRightSize;
                roundedRect.bottomLeftSize = bottomLeftSize;
                roundedRect.topLeftCorner = topLeftCorner;
                roundedRect.topRightCorner = topRightCorner;
                roundedRect.bottomRightCorner = bottomRightCorner;
                roundedRect.bottomLeftCorner = bottomLeftCorner;
                ShapeDrawable background = new ShapeDrawable(roundedRect);
                Activity activity2 = this.hostActivity;
                int black = ResourceResolver.getColor(activity2, R.color.selected_fill_bg);
                // The width is written straight into the state, so invalidateSelf is needed for a
                // redraw.
                background.state.strokeWidth = 4.0f;
                background.invalidateSelf();
                ColorStateList strokeColors = ColorStateList.valueOf(black);
                ShapeState state = background.state;
                // Compared by reference. onStateChange runs only when a different colour list
                // object is stored.
                if (state.strokeColor != strokeColors) {
                    state.strokeColor = strokeColors;
                    background.onStateChange(background.getState());
                }
                background.setFillColor(ResourceResolver.getResourceColor(activity2, 2131100834));
                styleText.setBackground(background);
                TextView valueLabel = this.valueLabel;
                if (valueLabel != null) {
                    // Two spaces after "Blur": progress 40 reads "Blur  40 %".
                    valueLabel.setText("Blur  " + progress + " %");
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
