// Stands in for Play Billing's log-event builders of the connection.
package billing;

import com.google.android.gms.internal.play_billing.C0_2;
import results.BillingResult;

public final class BillingLogEvents {
    public static C0_2 success(int operation) {
        return new C0_2(0, operation, BillingResponses.ok);
    }

    public static C0_2 failure(int reason, int operation, BillingResult result) {
        return new C0_2(reason, operation, result);
    }
}
