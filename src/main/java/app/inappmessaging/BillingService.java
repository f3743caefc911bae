/*
 * One class serving two roles, chosen by kind and by which method is called; target is cast to the
 * type that kind expects.
 */
package app.inappmessaging;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;

import java.util.List;

import results.BillingResult;

import app.overlay.ContentRecord;
import app.overlay.LifecycleExecutor;

/**
 * Kind 4: the purchases listener of DashboardActivity's billing client (MainActivity.adManager).
 * Kind 10: the observer of the profile maker's save (LifecycleExecutor).
 */
public final class BillingService implements Observer {
    public final Object target;
    public final int kind;

    public BillingService(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The store's answer to a purchase: a bought item makes the app ad-free. */
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        // A nonzero response code or a null list means nothing was bought, so the code and the
        // message are logged and nothing changes.
        if (result.responseCode != 0 || purchases == null) {
            Log.d("BillingClient", "Purchase not completed: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        for (Object purchase : purchases) {
            // A single purchase in state 1 is enough to set the static flag, which AppOpenManager
            // also checks before it acts on a start.
            if (((Purchase) purchase).getPurchaseState() == 1) {
                AppControllerZ.interstitialBlocked = true;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        // Kind 10: the save path is ready, so the profile maker's save job writes the picture.
        if (kind == 10) {
            ((LifecycleExecutor) target).handle.save((ContentRecord) value);
        }
    }
}
