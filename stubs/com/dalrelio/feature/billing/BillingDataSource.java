package com.dalrelio.feature.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalrelio.feature.billing.constant.SkuType;
import com.dalrelio.feature.billing.listener.BillingListener;

/**
 * Stand-in for the maker's billing library over the store's billing service (not served here).
 * There is no store connection, so it answers unpaid: no price is known and no purchase is ever
 * reported to the listener. Nothing here can turn child mode on.
 */
public class BillingDataSource implements LifecycleEventObserver {

    private static final String TAG = "BillingDataSource";

    /** Told of purchases; this stand-in never calls it. */
    private BillingListener billingListener;

    /** The context would open the store connection; with no store it is not needed. */
    public BillingDataSource(Context context) {
    }

    /** Activities add this as an observer; with no store there is nothing to query on their events. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    }

    /** Replaces the listener; the latest screen to start gets the results. */
    public void setBillingListener(BillingListener billingListener) {
        this.billingListener = billingListener;
    }

    /** Null: no store, so no price is known. */
    public String getPrice(String sku) {
        return null;
    }

    /** No store to open the purchase flow in, so nothing is bought and nothing is reported. */
    public void launchBillingFlow(Activity activity, SkuType skuType, String sku) {
        Log.i(TAG, "launchBillingFlow " + skuType + " " + sku + ": no store, not purchased");
    }
}
