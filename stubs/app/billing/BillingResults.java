// Stands in for Play Billing's log-event builder of the purchase flow.
package app.billing;

import com.google.android.gms.internal.play_billing.C0_2;
import results.BillingResult;

public final class BillingResults {
    public static C0_2 buildEvent(int reason, int operation, BillingResult result) {
        return new C0_2(reason, operation, result);
    }
}
