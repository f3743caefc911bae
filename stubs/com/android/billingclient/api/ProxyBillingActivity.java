// Stands in for Play Billing's ProxyBillingActivity, which would launch the store's buy intent. No
// store is reached here, so no purchase flow gets this far.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
