/*
 * Click listener that selects its RadioPreference and then reports the selection to the
 * preference's handler.
 */
package listeners;

import android.view.View;

import app.settings.RadioPreference;

/**
 * A tap on a radio preference's row or button (kind 4, the one kind used): checks it and tells
 * its handler.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final RadioPreference preference;
    public final int kind;

    public ViewClickListener(RadioPreference preference, int kind) {
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        preference.setChecked(true);
        // The handler is optional; the preference is checked first, so the handler sees it already
        // checked.
        if (preference.clickHandler != null) {
            preference.clickHandler.onRadioSelected(preference);
        }
    }
}
