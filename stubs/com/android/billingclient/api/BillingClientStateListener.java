// Stand-in for the Google Play Billing library (com.android.billingclient), which no registry here serves.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
