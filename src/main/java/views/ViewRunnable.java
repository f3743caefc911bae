/*
 * Requests focus on the view, then asks the input method manager for an implicit soft input. Focus
 * comes first because showSoftInput acts on the focused view. A missing manager service is
 * skipped, and kind is not read.
 */
package views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 8: focuses the view and opens the soft keyboard for it. */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
