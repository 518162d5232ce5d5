package com.android.billingclient.api;

/**
 * Stand-in for Play Billing (a billing service that cannot be had here): only the members the app
 * calls. It answers unpaid; see BillingClient.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
