/*
 * Tracks whether the "premium" in-app product is owned, using Play Billing. The constructor starts
 * the connection, and the setup callback sets the flag from a query of owned purchases. purchase
 * launches the store flow, whose result returns in onPurchasesUpdated; consumeAsync finds the
 * owned purchase and consumes it. Each path writes the shared premium flag and passes it to the
 * controller's update, with showToast for the outcome.
 */
package com.dorrimex.farma;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects to Google Play Billing for the given activity, keeps whether the in-app product
 * "premium" is owned, and reports every change to the controller through update and showToast.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String PREMIUM = "premium";

    private final Activity activity;
    private final TheController controller;
    private final BillingClient billingClient;
    /**
     * False until a successful setup finds the product or a purchase update reports it; a
     * successful consume sets it back to false.
     */
    private boolean premium;

    public BillingManager(Activity activity, final TheController controller) {
        this.activity = activity;
        this.controller = controller;
        // Registering this object as the listener routes every purchase-flow result into
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // The store answers later, once the callers have looked up their views.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    premium = findPurchase(PREMIUM) != null;
                }
                // Called for every response code, so the controller gets one report after setup
                // even when the store answers with an error; premium then keeps its earlier value.
                controller.update(premium);
            }
        });
    }

    public boolean isPremium() {
        return premium;
    }

    public void purchase(String sku, String type) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(type).build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Only an OK code with a non-null list counts as success; a cancel or an error goes to the
        // failure toast and leaves premium untouched.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Other SKUs in the list cannot clear the flag; this loop only sets it.
                if (purchase.getSku().equals(PREMIUM)) {
                    premium = true;
                }
            }
            controller.update(premium);
            controller.showToast("Покупка прошла успешно");
        } else {
            controller.showToast("Покупка не совершена");
        }
    }

    public void consumeAsync(String sku) {
        // When no owned purchase has this SKU, no consume request is sent to the store.
        Purchase purchase = findPurchase(sku);
        if (purchase == null) {
            controller.showToast("Покупка не найдена");
            return;
        }
        billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    premium = false;
                    controller.update(false);
                    controller.showToast("Премиум версия отключена");
                } else {
                    controller.showToast("Не удалось отключить премиум версию");
                }
            }
        });
    }

    /**
     * Queries the client's owned in-app purchases and returns the first whose SKU matches; a
     * non-OK query and no match both give null.
     */
    private Purchase findPurchase(String sku) {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
            for (Purchase purchase : result.getPurchasesList()) {
                if (purchase.getSku().equals(sku)) {
                    return purchase;
                }
            }
        }
        return null;
    }
}
