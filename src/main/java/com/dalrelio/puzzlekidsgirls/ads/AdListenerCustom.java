/*
 * Forwards AdMob ad-listener events to an Analytics object as records tagged with the ad type and
 * the network name "admob". Nothing is recorded until setAnalytics is called. Banner events are
 * shifted by one step: a banner load is recorded as an open, and a banner open as a click. Other
 * ad types record each event under its own name.
 */
package com.dalrelio.puzzlekidsgirls.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dalrelio.puzzlekidsgirls.analytics.Analytics;

public class AdListenerCustom extends AdListener {

    private Analytics analytics;
    /**
     * Its toString value is the type label sent with every analytics record, so a null type would
     * throw on the first recorded event once analytics is set.
     */
    private AdType adType;

    public AdListenerCustom(AdType adType) {
        this.adType = adType;
    }

    /**
     * Returns this so the listener can be built and given analytics in one expression.
     */
    public AdListenerCustom setAnalytics(Analytics analytics) {

        this.analytics = analytics;
        return this;
    }

    /**
     * Closes and impressions are never recorded; this method and onAdImpression only pass the
     * event to the superclass.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        if(analytics != null) {

            analytics.onAdFailedToLoad(loadAdError, adType.toString(), "admob");
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

        if(analytics != null) {

            // for banners an open is reported as a click
            if(adType == AdType.BANNER) {

                analytics.onAdClicked(adType.toString(), "admob");

            } else {

                analytics.onAdOpened(adType.toString(), "admob");
            }
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        if(analytics != null) {

            // for banners a load is reported as an open
            if(adType == AdType.BANNER) {

                analytics.onAdOpened(adType.toString(), "admob");

            } else {

                analytics.onAdLoaded(adType.toString(), "admob");
            }

        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if(analytics != null) {

            analytics.onAdClicked(adType.toString(), "admob");
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

}
