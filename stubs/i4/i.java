// Stand-in for material's DropdownMenuEndIconDelegate: u() opens the dropdown, or closes it when
// it shows.
package i4;

import android.widget.AutoCompleteTextView;

public final class i {
    public final AutoCompleteTextView field;

    public i(AutoCompleteTextView field) {
        this.field = field;
    }

    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
