/*
 * One-shot global layout callback. On the first layout pass after registration it unregisters
 * itself, then computes the CusShapeFrameLayout's shape and applies it.
 */
package app.overlay;

import android.view.ViewTreeObserver;

import com.bratero.stylishfontsapp.EditorPlugin.CusShapeFrameLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver observer;
    public final CusShapeFrameLayout cusShapeFrameLayout;

    public LayoutListener(CusShapeFrameLayout cusShapeFrameLayout, ViewTreeObserver viewTreeObserver) {
        this.cusShapeFrameLayout = cusShapeFrameLayout;
        this.observer = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = observer;
        // A saved ViewTreeObserver can stop being alive, and removing a listener from a dead
        // observer throws. The view's current observer is used instead.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = this.cusShapeFrameLayout.getViewTreeObserver();
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        } else {
            CusShapeFrameLayout.logWarning("GlobalLayoutListener not removed as ViewTreeObserver is not valid");
        }
        // The shape is applied even when removal failed, so a listener that could not be removed
        // applies it again on later layouts.
        this.cusShapeFrameLayout.applyShape(this.cusShapeFrameLayout.computeShape(this.cusShapeFrameLayout.shape));
    }
}
