// Stands in for Play Billing's plain buy-intent request (without extra parameters). No store is
// reached here, so its answer is the store's "billing unavailable" response.
package app.tasks;

import android.os.Bundle;
import app.billing.PurchaseTask;
import billing.BillingConnection;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Bundle> {
    public final BillingConnection client;
    public final String productId;

    public QueryTask(BillingConnection client, String productId, String skuType, int apiVersion) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return PurchaseTask.unavailable();
    }
}
