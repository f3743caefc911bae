// Stands in for Play Billing's BillingFlowParams.
package app.purchase;

import app.billing.OldPurchaseInfo;
import java.util.ArrayList;

public final class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public OldPurchaseInfo oldPurchaseInfo;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public Object productDetails;
}
