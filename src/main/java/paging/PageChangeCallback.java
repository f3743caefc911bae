/*
 * Pager callback that shows the activity's save control when page 1 is selected and hides it on
 * any other page.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;

/** Kind 2: on CustomizeKbdActivity the Save button shows on the customize page (1) only. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int kind;

    public PageChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // The cast needs the target to be a CustomizeKbdActivity.
        CustomizeKbdActivity activity = (CustomizeKbdActivity) target;
        // While the save control is null, page changes leave it alone.
        if (activity.save == null) return;
        if (position == 1) {
            activity.save.show();
        } else {
            activity.save.hide();
        }
    }
}
