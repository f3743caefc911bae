// Stands in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.
package app.billing;

public final class OldPurchaseInfo {
    public String purchaseToken;
    public int prorationMode;
    public String externalTransactionId;

    public OldPurchaseInfo(int kind) {
    }
}
