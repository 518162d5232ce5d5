/*
 * Purchase state lives in the static bought set, so every client shares it and it outlives each
 * one. markBoughtForTest reports only to whichever client called startConnection last. Callbacks
 * are posted to the main looper, and products.json is read again on every product lookup.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/**
 * Stand-in for Play Billing's client (a billing service that cannot be had here). It answers
 * unpaid: the connection gets ready, nothing is bought, and a launched purchase flow ends
 * cancelled. Product details come from products.json beside this file. Only a test's own call of
 * markBoughtForTest makes a product bought; it then reaches the last connected client as a finished
 * purchase, and consuming it makes it unbought again.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int OK = 0;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final Set<String> bought = Collections.synchronizedSet(new LinkedHashSet<>());
    private static volatile BillingClient lastConnected;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test-only: the product counts as bought until it is consumed. */
    public static void markBoughtForTest(String sku) {
        bought.add(sku);
        BillingClient client = lastConnected;
        if (client != null) {
            client.mainHandler.post(() -> client.listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), client.purchases(typeOf(sku))));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        lastConnected = this;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases(skuType));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (SkuDetails product : products()) {
            if (product.getType().equals(params.getSkuType()) && params.getSkusList().contains(product.getSku())) {
                details.add(product);
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "canceled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String sku = Purchase.skuOf(params.getPurchaseToken());
        int code = bought.remove(sku) ? BillingResponseCode.OK : BillingResponseCode.ITEM_UNAVAILABLE;
        mainHandler.post(() -> responseListener.onConsumeResponse(new BillingResult(code, ""), params.getPurchaseToken()));
    }

    private List<Purchase> purchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (bought) {
            for (String sku : bought) {
                if (skuType.equals(typeOf(sku))) purchases.add(new Purchase(sku));
            }
        }
        return purchases;
    }

    private static String typeOf(String sku) {
        for (SkuDetails product : products()) {
            if (product.getSku().equals(sku)) return product.getType();
        }
        return SkuType.INAPP;
    }

    private static List<SkuDetails> products() {
        List<SkuDetails> products = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("products.json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray array = new JSONArray(scanner.next());
            for (int i = 0; i < array.length(); i++) {
                products.add(new SkuDetails(array.getJSONObject(i).toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("products.json", e);
        }
        return products;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no checks here, whereas Play Billing's build throws when no listener was set
         * or when enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
