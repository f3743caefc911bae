// Stand-in for the consent SDK's failure listener.
package listeners;

import consent.ConsentError;

public interface ErrorListener {
    void onConsentFailure(ConsentError consentError);
}
