package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK (not served here). The app
 * only names the class, to say which network its request extras are for.
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
