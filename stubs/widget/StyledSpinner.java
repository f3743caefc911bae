// Stand-in for appcompat's AppCompatSpinner in dropdown mode, with its own popup.
package widget;

import android.content.Context;
import android.widget.Spinner;

public class StyledSpinner extends Spinner {
    public final SpinnerDropdownPopup popup;

    public StyledSpinner(Context context) {
        super(context);
        this.popup = new SpinnerDropdownPopup(context, this);
    }

    public SpinnerDropdownPopup getInternalPopup() {
        return popup;
    }
}
