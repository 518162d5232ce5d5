package com.android.billingclient.api;

/**
 * Stand-in for Play Billing (a billing service that cannot be had here): only the members the app
 * calls. It answers unpaid; see BillingClient.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode + " " + debugMessage;
    }
}
