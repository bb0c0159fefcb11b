/*
 * Keeps one process-wide interstitial ad and loads a new one after each use. Creating the
 * singleton stores the context, reads the ad unit id from resources and starts the first load. The
 * load callback stores the ad and attaches the default full-screen callback and paid-event
 * listener. showInterstitial shows the stored ad, or starts a load and shows nothing when none is
 * ready. A dismiss or a failed show clears the field and requests a new load.
 */
package com.dalrelio.puzzlekidsgirls.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrelio.puzzlekidsgirls.R;

public class InterstitialManager {

    private static InterstitialManager singleton;

    /**
     * Null while no loaded ad is held: set in the load callback, cleared on load failure, dismiss
     * or failed show.
     */
    private InterstitialAd mInterstitialAd;
    private String interstitialAdUnitId;

    protected Context context;

    private InterstitialManager(Context context) {
        createInterstitial(context);
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static InterstitialManager getInstance(Context context) {
        if( singleton == null ) {
            singleton = new InterstitialManager(context);
        }
        return singleton;
    }

    /**
     * When no ad is ready the caller gets no signal; a later call can show the ad once this load
     * finishes.
     */
    public void showInterstitial(Activity activity) {
        if ( mInterstitialAd != null ) {
            Log.i("ADS", "showInterstitial");
            mInterstitialAd.show(activity);
        } else {
            loadInterstitial();
        }
    }

    public InterstitialAd getInterstitial() {
        return mInterstitialAd;
    }


    /**
     * Does nothing when no ad is held. Each new load installs a fresh default callback, so a
     * callback set here applies only to the ad held at the time of the call.
     */
    public void setListeners(FullScreenUserCallback fullScreenUserCallback) {

        if(mInterstitialAd != null) {

            // Subclassing FullScreenCallbackListener and calling super first keeps the
            // clear-and-reload steps, and they run before the caller's callback.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    fullScreenUserCallback.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    fullScreenUserCallback.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    fullScreenUserCallback.onAdShowedFullScreenContent();
                }
            });

        }

    }

    /**
     * The context must be assigned before loadInterstitial, because the load reads it.
     */
    private void createInterstitial(Context context) {
        this.context = context;
        interstitialAdUnitId = context.getString(R.string.INTERSTITIAL_AD_UNIT_ID);

        loadInterstitial();
    }



    private void loadInterstitial() {

        AdRequest adRequest = AdsRequest.getAdRequest();

        // The callback runs later. Repeated calls can leave several loads in flight, and each
        // success overwrites mInterstitialAd.
        InterstitialAd.load(context, interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd newInterstitial) {
                super.onAdLoaded(newInterstitial);
                Log.i("ADS", "onAdLoaded");
                mInterstitialAd = newInterstitial;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener());

                mInterstitialAd.setOnPaidEventListener(new OnPaidListener());


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
                Log.i("ADS", "onAdFailedToLoad");
            }
        });

    }


    /**
     * Each paid event starts another load whose result replaces mInterstitialAd when it arrives.
     */
    protected class OnPaidListener implements OnPaidEventListener {

        @Override
        public void onPaidEvent(AdValue adValue) {
            Log.i("ADS", "onPaidEvent");

            loadInterstitial();
        }

    }


    protected class FullScreenCallbackListener extends FullScreenContentCallback {

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.i("ADS", "onAdFailedToShowFullScreenContent");

            mInterstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("ADS", "onAdDismissedFullScreenContent");

            // Cleared so a later showInterstitial loads a new ad instead of showing this one again.
            mInterstitialAd = null;
            loadInterstitial();

        }

    }


    /**
     * Empty default methods let callers override only the events they need.
     */
    public static class FullScreenUserCallback {

        public void onAdFailedToShowFullScreenContent(AdError adError){};

        public void onAdDismissedFullScreenContent(){};

        public void onAdShowedFullScreenContent() {};
    }




}
