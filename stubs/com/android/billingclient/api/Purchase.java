// Stands in for Play Billing's Purchase: the purchase's JSON and its state (1 purchased, 2 pending).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject b;

    public Purchase(String json) throws JSONException {
        b = new JSONObject(json);
    }

    public int getPurchaseState() {
        return b.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }
}
