package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds (not served here). There is nothing to start,
 * so start-up is complete at once; the listener hears so on the main thread, as from the SDK.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        NoFill.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Kept by the SDK for later requests; here no request is ever made. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
