// Stand-in for Google Play Billing's ConsumeResponseListener: receives the answer of
// consumeAsync with the token that was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
