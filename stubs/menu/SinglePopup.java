// Stand-in for appcompat's StandardMenuPopup: one menu window and the anchor shown at.
package menu;

import android.content.Context;
import android.view.View;

public final class SinglePopup {
    public final MenuWindow popup;
    public View shownAnchor;

    public SinglePopup(Context context) {
        this.popup = new MenuWindow(context);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
