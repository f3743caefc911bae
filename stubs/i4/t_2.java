// Stand-in for material's PasswordToggleEndIconDelegate: f is the field, q() checks the toggle
// while the password shows in plain text.
package i4;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class t_2 {
    public final TextInputLayout layout;
    public final EditText f;

    public t_2(TextInputLayout layout) {
        this.layout = layout;
        this.f = layout.getEditText();
    }

    public void q() {
        layout.setEndIconActivated(f != null && f.getTransformationMethod() == null);
    }
}
