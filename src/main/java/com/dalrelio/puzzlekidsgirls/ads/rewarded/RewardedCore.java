/*
 * Base for rewarded video ads: it holds one loaded RewardedAd, shows it, and tracks whether the
 * reward was earned during the current showing. The outcome is reported through abstract hooks
 * that subclasses route to a listener. A subclass must call init, which starts the first load and
 * looks up Analytics. Context and listener are held weakly, so hooks must allow for them being
 * gone; onDestroy clears both and drops the ad.
 */
package com.dalrelio.puzzlekidsgirls.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dalrelio.puzzlekidsgirls.ads.AdsRequest;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.listener.RewardedListener;
import com.dalrelio.puzzlekidsgirls.analytics.Analytics;

import java.lang.ref.WeakReference;

public abstract class RewardedCore {

    RewardedAd mRewardedAd;
    /**
     * Reset to false when an ad starts showing, set true by EarnRewardListener, and read at
     * dismiss to choose between completed and canceled.
     */
    private boolean isRewarded = false;
    private Analytics analytics;

    protected WeakReference<Context> context;
    WeakReference<RewardedListener> rewardedListener;

    RewardedCore(Context context, RewardedListener rewardedListener) {
        this.context = new WeakReference<>(context);
        this.rewardedListener = new WeakReference<>(rewardedListener);
    }

    protected boolean isRewarded() {
        return isRewarded;
    }

    void init() {

        loadRewardedVideoAd();
        initAnalytics();
    }

    /**
     * A load failure only clears the ad and records nothing; success stores the ad, replacing any
     * held one.
     */
    void loadRewardedVideoAd() {
        AdRequest adRequest = AdsRequest.getAdRequest();

        RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {

                if(analytics != null) analytics.onAdLoaded("rewarded", "admob");

                mRewardedAd = rewardedAd;

            }
        };

        RewardedAd.load(context.get(), getAdId(), adRequest, rewardedAdLoadCallback);
    }


    void initAnalytics() {

        this.analytics = Analytics.getInstance(context.get());
    }


    protected abstract FullScreenContentCallback getFullScreenContentCallback();

    protected abstract RewardedType getRewardedType();

    protected abstract String getAdId();

    public abstract void showRewardedDialog(Activity activity);

    public abstract void showCanceledRewardedDialog();

    public abstract void showVideoNotReadyDialog();

    public abstract void onRewardedCompleted();

    public abstract void showToast(View view, int resId);



    /**
     * When no ad is ready, the user gets the not-ready dialog and a load starts, so a later
     * attempt can succeed.
     */
    protected void showRewardedAd(Activity activity) {

        if(mRewardedAd != null) {

            // The subclass's callback is attached on every show, because each newly loaded ad
            // starts without it.
            setListeners(getFullScreenContentCallback());
            mRewardedAd.show(activity, new EarnRewardListener());

        } else {
            showVideoNotReadyDialog();
            loadRewardedVideoAd();
        }

    }


    private void setListeners(FullScreenContentCallback fullScreenContentCallback) {
        mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
    }

    public boolean isVideoLoaded() {
        return mRewardedAd != null;
    }

    public void onDestroy() {
        context.clear();
        rewardedListener.clear();
        mRewardedAd = null;
    }


    protected class FullScreenCallbackListener extends FullScreenContentCallback {

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {

            if(analytics != null) {
                analytics.onAdFailedToLoad(adError, "rewarded", "admob");
            }

            // The failed ad is dropped and a new one loaded, so isVideoLoaded reports false until
            // it arrives.
            mRewardedAd = null;
            loadRewardedVideoAd();
            showVideoNotReadyDialog();
        }

        /**
         * The ad is dropped and a replacement loaded before the outcome hook runs, so
         * isVideoLoaded reads false inside that hook.
         */
        @Override
        public void onAdDismissedFullScreenContent() {

            mRewardedAd = null;
            loadRewardedVideoAd();


            // Example: on show the flag is set false; if the user watches to the end, the earn
            // listener sets it true and dismiss calls onRewardedCompleted. If the user closes
            // early, the earn listener never fires and the canceled dialog is shown.
            if(isRewarded) {

                onRewardedCompleted();
            } else {
                showCanceledRewardedDialog();
            }


        }


        @Override
        public void onAdShowedFullScreenContent() {

            if(analytics != null) {
                analytics.onAdOpened("rewarded", "admob");
            }

            isRewarded = false;
        }

    }


    protected class EarnRewardListener implements OnUserEarnedRewardListener {

        @Override
        public void onUserEarnedReward(RewardItem reward) {

            isRewarded = true;
        }

    }



}
