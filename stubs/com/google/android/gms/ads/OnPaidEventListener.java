package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's OnPaidEventListener (not served here). Never called,
 * since no ad ever loads.
 */
public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
