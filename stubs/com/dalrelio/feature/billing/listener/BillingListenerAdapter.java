package com.dalrelio.feature.billing.listener;

import java.util.List;

/**
 * Stand-in for the billing library's listener adapter (not served here): empty defaults, so
 * callers override only the results they need.
 */
public abstract class BillingListenerAdapter implements BillingListener {

    @Override
    public void onPurchasesSuccess(boolean restore, List<String> purchases) {
    }

    @Override
    public void onSubscribedSuccess(boolean restore, String productId) {
    }
}
