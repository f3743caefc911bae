// Stands in for Play Billing's table of ready-made BillingResults.
package billing;

import results.BillingResult;

public final class BillingResponses {
    public static final BillingResult ok = new BillingResult(0, "");
    public static final BillingResult SERVICE_READY = ok;
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult CLIENT_CLOSED = new BillingResult(5, "Client was already closed and can't be reused.");
    public static final BillingResult notConnected = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult serviceDisconnected = notConnected;
    public static final BillingResult serviceTimeout = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult subscriptionsUnsupported = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult extraParamsUnsupported = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult multiItemUnsupported = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult productDetailsUnsupported = new BillingResult(-2, "Client does not support ProductDetails.");
    public static final BillingResult offerTokenUnsupported = new BillingResult(-2, "Client does not support offer_id_token.");

    public static BillingResult create(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
