// Stands in for the user messaging platform's ConsentForm: shown, it is dismissed at once with no error.
package consent;

import android.app.Activity;
import app.ui.ConsentCallback;

public final class LoadedForm {
    public final ConsentManager consent;

    LoadedForm(ConsentManager consent) {
        this.consent = consent;
    }

    public void show(Activity activity, ConsentCallback onDismissed) {
        consent.formSource.formRef.compareAndSet(this, null);
        onDismissed.handleConsent(null);
    }
}
