// Stand-in for Firebase Messaging's EnhancedIntentService step that handles one intent.
package app.messaging;

import android.content.Intent;

public interface IntentProcessor {
    void handleIntent(Intent intent);
}
