/*
 * Smooth-scrolls a list to a target item and then moves it, with deceleration, by the offset that
 * CropImageActivity.computeCenterOffset returns for each scrollable axis. This class sets the
 * speed and the duration, and LinearSmoothScroller does the scrolling.
 */
package app.cropper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;

public final class SnapScroller extends LinearSmoothScroller {
    public final CropImageActivity activity;
    public final RecyclerView.LayoutManager layoutManager;

    public SnapScroller(CropImageActivity cropImageActivity, Context context, LinearLayoutManager linearLayoutManager) {
        super(context);
        this.activity = cropImageActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel are 320 divided by the screen density, so at 160 dpi each pixel
        // takes 2 ms, slower than the library's default of 25.
        return 320.0f / displayMetrics.densityDpi;
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        activity.getClass();
        // An axis the layout manager cannot scroll keeps an offset of 0.
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // 0 and 1 are OrientationHelper's horizontal and vertical values.
            distances[0] = CropImageActivity.computeCenterOffset(layoutManager, view, OrientationHelper.createOrientationHelper(layoutManager, 0));
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = CropImageActivity.computeCenterOffset(layoutManager, view, OrientationHelper.createOrientationHelper(layoutManager, 1));
        }
        int dx = distances[0];
        int dy = distances[1];
        // A decelerating scroll takes longer than a linear one over the same distance.
        int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
        // When both offsets are 0 the time is 0, so a view already in place gets no update.
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
    }
}
