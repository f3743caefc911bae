// Stand-in for appcompat's MenuPopupWindow: a list popup that remembers whether it is modal.
package menu;

import android.content.Context;
import android.widget.ListPopupWindow;

public class MenuWindow extends ListPopupWindow {
    public boolean modal;

    public MenuWindow(Context context) {
        super(context);
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        this.modal = modal;
    }
}
