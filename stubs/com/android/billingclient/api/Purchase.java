// Stand-in for Google Play Billing's Purchase: a purchase read from the store's JSON (orderId,
// purchaseToken, purchaseState, productId). The store's signature is taken and not kept.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final JSONObject parsedJson;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return parsedJson.optString("orderId", null);
    }

    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken", null);
    }

    /** PurchaseState.PURCHASED, PENDING, or UNSPECIFIED_STATE for anything else. */
    public int getPurchaseState() {
        int state = parsedJson.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
        if (state == PurchaseState.PURCHASED || state == PurchaseState.PENDING) {
            return state;
        }
        return PurchaseState.UNSPECIFIED_STATE;
    }

    /** The product bought; used by the billing client to tell product types apart. */
    String getProductId() {
        return parsedJson.optString("productId", null);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
