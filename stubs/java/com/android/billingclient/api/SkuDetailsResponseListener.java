package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing (a billing service that cannot be had here): only the members the app
 * calls. It answers unpaid; see BillingClient.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
