package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds (not served here). There is nothing to start,
 * so start-up is complete at once; the listener hears so on the main thread, as from the SDK. The
 * request configuration and the start-up status are kept and read back as the SDK's getters do.
 */
public final class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /** Null until initialize is called, as the SDK has no status before it starts. */
    private static InitializationStatus initializationStatus;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initializationStatus = new InitializationStatus() {
        };
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialize(context);
        NoFill.post(() -> listener.onInitializationComplete(initializationStatus));
    }

    public static InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    /** Kept by the SDK for later requests; here no request is ever made. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
