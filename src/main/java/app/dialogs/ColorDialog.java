/*
 * Adds nothing to AppCompatDialog beyond a public constructor taking the context.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The plain dialog behind the editor's bottom sheets and popups; callers set its content and window. */
public class ColorDialog extends AppCompatDialog {
    public ColorDialog(Context context) {
        super(context);
    }
}
