package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here): the error a failed load
 * reports. Here every load fails with one, see NoFill.
 */
public final class LoadAdError extends AdError {
}
