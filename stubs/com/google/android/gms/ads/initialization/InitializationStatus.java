package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus (not served here). The app reads
 * nothing from it; there are no mediation adapters to report on.
 */
public interface InitializationStatus {
}
