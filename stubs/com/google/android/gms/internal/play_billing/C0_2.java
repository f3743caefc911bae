// Stands in for Play Billing's log event: a reason, an operation and the result.
package com.google.android.gms.internal.play_billing;

import results.BillingResult;

public final class C0_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public C0_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "operation " + operation + ", reason " + reason + ", response " + result.responseCode;
    }
}
