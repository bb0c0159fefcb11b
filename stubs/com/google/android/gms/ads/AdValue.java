package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdValue (not served here), the worth of a paid event.
 * No ad is ever shown here, so none is ever made.
 */
public final class AdValue {

    private AdValue() {
    }
}
