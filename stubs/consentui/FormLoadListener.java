// Stands in for the user messaging platform's OnConsentFormLoadSuccessListener.
package consentui;

import consent.LoadedForm;

public interface FormLoadListener {
    void onFormLoaded(LoadedForm form);
}
