// Stands in for Play Billing's buy-intent request. No store is reached here, so its answer is the
// store's "billing unavailable" response.
package app.billing;

import android.os.Bundle;
import app.purchase.PurchaseFlowParams;
import billing.BillingConnection;
import java.util.concurrent.Callable;

public final class PurchaseTask implements Callable<Bundle> {
    public final BillingConnection client;
    public final String productId;

    public PurchaseTask(BillingConnection client, int apiVersion, String productId, String skuType, PurchaseFlowParams params, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    /** The store's "billing unavailable" answer to a buy-intent request. */
    public static Bundle unavailable() {
        Bundle answer = new Bundle();
        // 3 is Play Billing's BILLING_UNAVAILABLE code, given whatever product, SKU type, params
        // or extras were passed.
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return answer;
    }
}
