package com.dalrelio.feature.billing.constant;

/**
 * Stand-in for the billing library's product types (not served here). The app sells one-time
 * in-app products only.
 */
public enum SkuType {
    INAPP
}
