package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (not served here). Nothing is requested from
 * an ad server, so the extras are accepted and have no effect.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** The adapter class names which mediation network the extras are for. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
