// Stand-in for Firebase Messaging's handler of an incoming intent.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
