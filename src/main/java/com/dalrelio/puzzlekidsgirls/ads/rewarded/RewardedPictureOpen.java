/*
 * Rewarded ad for a puzzle picture. The constructor runs init to start loading, and the ad unit id
 * is read from resources. Outcomes are forwarded to the weakly held listener, tagged PICTURE_OPEN.
 * The two-argument showRewardedDialog stores a PuzzleLevel, which is handed to onRewardedComplete
 * when the reward is earned.
 */
package com.dalrelio.puzzlekidsgirls.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.listener.RewardedListener;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

public class RewardedPictureOpen extends RewardedCore {

    /**
     * Kept across showings; the one-argument showRewardedDialog leaves the previous value, which
     * is null before any level is given.
     */
    private PuzzleLevel puzzleLevel;

    public RewardedPictureOpen(Context context, RewardedListener rewardedListener) {
        super(context, rewardedListener);
        // Runs after super so the context and listener references exist when the first load reads
        // them.
        init();
    }


    @Override
    protected FullScreenContentCallback getFullScreenContentCallback() {
        return new FullScreenCallbackListener();
    }

    @Override
    protected RewardedType getRewardedType() {
        return RewardedType.PICTURE_OPEN;
    }

    @Override
    protected String getAdId() {
        // Reads through the weak reference, so it depends on the context still being reachable
        // when a load starts.
        return context.get().getResources().getString(R.string.REWARDED_AD_UNIT_ID);
    }

    @Override
    public void showRewardedDialog(Activity activity) {
        showRewardedAd(activity);
    }


    public void showRewardedDialog(Activity activity, PuzzleLevel puzzleLevel) {
        this.puzzleLevel = puzzleLevel;
        showRewardedAd(activity);
    }


    @Override
    public void showCanceledRewardedDialog() {
        // Each hook checks the weak listener first, so events arriving after the listener is gone
        // are dropped.
        if(rewardedListener.get() != null) {
            rewardedListener.get().showCanceledRewardedDialog(getRewardedType());
        }

    }

    @Override
    public void showVideoNotReadyDialog() {
        if(rewardedListener.get() != null) {
            rewardedListener.get().showVideoNotReadyDialog(getRewardedType());
        }
    }

    @Override
    public void onRewardedCompleted() {
        if(rewardedListener.get() != null) {
            rewardedListener.get().onRewardedComplete(puzzleLevel);
        }
    }


    /**
     * Left empty; toasts for this ad type are not produced here.
     */
    @Override
    public void showToast(View view, int resId) {

    }


}
