// Stand-in for appcompat's AppCompatSpinner.DropdownPopup: a list popup under its anchor.
package widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListPopupWindow;

public class SpinnerDropdownPopup extends ListPopupWindow {
    public final View anchorView;
    public final Rect visibleRect = new Rect();

    public SpinnerDropdownPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
        setModal(true);
    }

    public void measureContent() {
        // Only anchor width less padding; appcompat also weighs the dropdown width setting and
        // background padding.
        setContentWidth(anchorView.getWidth() - anchorView.getPaddingLeft() - anchorView.getPaddingRight());
    }

    public void show(int textDirection, int textAlignment) {
        measureContent();
        show();
        getListView().setTextDirection(textDirection);
        getListView().setTextAlignment(textAlignment);
    }
}
