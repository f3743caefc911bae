/*
 * Preference entry that carries a locale string and passes it on in its extras under LOCALE.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;

public final class LocaleSettingPreference extends Preference {
    public Bundle extras;
    public String locale;

    public LocaleSettingPreference(Context context) {
        super(context);
    }

    public Bundle getExtras() {
        // The bundle is built on the first request, so locale must be set before then; peekExtras
        // returns null until that request.
        if (this.extras == null) {
            this.extras = new Bundle();
            this.extras.putString("LOCALE", locale);
        }
        return this.extras;
    }

    public Bundle peekExtras() {
        return this.extras;
    }
}
