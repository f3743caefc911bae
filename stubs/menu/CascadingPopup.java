// Stand-in for appcompat's CascadingMenuPopup: the open menu levels and the anchor shown at.
package menu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public final List<CascadingPopupEntry> showingMenus = new ArrayList<>();
    public View shownAnchor;

    public boolean isShowing() {
        return !showingMenus.isEmpty() && showingMenus.get(0).window.isShowing();
    }

    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            showingMenus.get(i).window.dismiss();
        }
        showingMenus.clear();
    }
}
