// Stands in for Play Billing's BillingClient. No store is reached here: the connection never gets a
// billing service, so setup reports billing unavailable, queries return nothing and a purchase flow
// ends with its error response. Only a test's own call to testPurchase reports a purchase.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import app.inappmessaging.BillingService;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.C0_2;
import config.BillingParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.json.JSONException;
import org.json.JSONObject;
import results.BillingResult;

public class BillingConnection {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final BillingParams params;
    public final Context context;
    public final BillingService listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "5.2.1";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public int connectionState;
    public BillingServiceConnection serviceConnection;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    public boolean offerTokenSupported;
    public boolean skuPackageNameSupported;

    public BillingConnection(BillingParams params, Context context, BillingService listener) {
        this.params = params;
        this.context = context;
        this.listener = listener;
    }

    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null && serviceConnection.service != null;
    }

    public void logSuccess(C0_2 event) {
        Log.v("BillingLogger", "success: " + event);
    }

    public void logFailure(C0_2 event) {
        Log.v("BillingLogger", "failure: " + event);
    }

    public void logEvent(C0_2 event) {
        Log.v("BillingLogger", "event: " + event);
    }

    /**
     * timeoutMillis, onTimeout and callbackHandler are ignored here, and the task is only
     * submitted. Nothing cancels it after the timeout or runs onTimeout, unlike Play Billing,
     * which does both on the handler.
     */
    public Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        return EXECUTOR.submit(task);
    }

    /** Hands a purchase-flow result to the purchases listener on the main thread. */
    public void deliverResult(BillingResult result) {
        handler.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** The SkuDetails of the app's products of this type: none, as no store is reached. */
    public List querySkuDetails(String skuType) {
        return new ArrayList();
    }

    /** The purchases the user owns of this type: none, as no store is reached. */
    public List queryPurchases(String skuType) {
        return new ArrayList();
    }

    /** For tests only (the app's code never calls it): the store reports that productId was bought. */
    public static void testPurchase(BillingConnection client, String productId) throws JSONException {
        Purchase purchase = new Purchase(new JSONObject().put("productId", productId).put("purchaseState", 0).toString());
        client.listener.onPurchasesUpdated(BillingResponses.ok, Collections.singletonList(purchase));
    }
}
