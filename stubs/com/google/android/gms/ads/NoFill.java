package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper for the Google Mobile Ads SDK (not served here), shared by the ad loaders of
 * this stand-in; the SDK itself has no such class. No ad ever fills, and the SDK answers loads on
 * the main thread, so every load posts its failure there.
 */
public final class NoFill {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** The error every load answers with. */
    public static LoadAdError error() {
        return new LoadAdError();
    }

    /** Runs the answer on the main thread after the caller returns, as the SDK does. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
