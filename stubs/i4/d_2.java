// Stand-in for material's ClearTextEndIconDelegate: i is the field, q() shows the clear icon only
// while there is text.
package i4;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class d_2 {
    public final TextInputLayout layout;
    public final EditText i;

    public d_2(TextInputLayout layout) {
        this.layout = layout;
        this.i = layout.getEditText();
    }

    public void q() {
        layout.setEndIconVisible(i != null && i.length() > 0);
    }
}
