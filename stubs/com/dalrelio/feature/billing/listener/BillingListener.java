package com.dalrelio.feature.billing.listener;

import java.util.List;

/**
 * Stand-in for the billing library's listener (not served here). restore is true when the results
 * come from restoring earlier purchases rather than from a new one.
 */
public interface BillingListener {

    void onPurchasesSuccess(boolean restore, List<String> purchases);

    void onSubscribedSuccess(boolean restore, String productId);
}
