/*
 * Finishes billing setup. A non-zero response code only logs and returns. On success it takes the
 * BillingConnection from the activity, queries product details and purchases for one SKU type, and
 * appends the details to the shared list. Any purchase in state 1 (PURCHASED in the billing
 * library) sets the static interstitial block. The activity must be a MainActivity, or the cast
 * throws ClassCastException.
 */
package purchases;

import android.app.Activity;
import android.util.Log;

import billing.BillingConnection;
import com.android.billingclient.api.Purchase;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.MainActivity;

import java.util.List;

import results.BillingResult;

/**
 * DashboardActivity's billing setup listener: once the store answers, the products fill the list
 * that the buy button purchases from, and an owned purchase makes the app ad-free again.
 */
public final class BillingSetupListener {
    public final Activity activity;
    /**
     * Raw list shared with the caller; every successful setup appends to it again, so a second
     * call adds the same details twice.
     */
    public final List list;
    public final boolean subscription;

    public BillingSetupListener(Activity activity, List list, boolean subscription) {
        this.activity = activity;
        this.list = list;
        this.subscription = subscription;
    }

    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode != 0) {
            Log.d("BillingClient", "Billing setup failed: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        BillingConnection client = ((MainActivity) activity).cacheHolder;
        // Both queries use the same type: "subs" for subscriptions, "inapp" otherwise.
        String skuType = subscription ? "subs" : "inapp";
        list.addAll(client.querySkuDetails(skuType));
        for (Object purchase : client.queryPurchases(skuType)) {
            if (((Purchase) purchase).getPurchaseState() == 1) {
                AppControllerZ.interstitialBlocked = true;
            }
        }
    }
}
