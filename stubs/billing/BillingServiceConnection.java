// Stands in for Play Billing's service connection. No billing service interface exists here, so a
// bound service still leaves the client without a store: setup reports billing unavailable.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import purchases.BillingSetupListener;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingConnection client;
    public final BillingSetupListener listener;
    /** the store's billing service; never set here */
    public Object service;

    public BillingServiceConnection(BillingConnection client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.connectionState = 0;
        listener.onBillingSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.connectionState = 0;
        service = null;
    }
}
