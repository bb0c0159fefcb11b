/*
 * Gives every RewardedListener callback an empty body, so a subclass overrides only the
 * rewarded-ad events it cares about and the rest do nothing. onRewardedComplete is overloaded: one
 * form receives a RewardedType, the other a PuzzleLevel.
 */
package com.dalrelio.puzzlekidsgirls.ads.rewarded.listener;

import com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

/**
 * Rewarded Video Listener called callbacks with {@link com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedType} type parameter.
 */
public abstract class RewardedListenerAdapter implements RewardedListener {

    @Override
    public void showRewardedDialog(RewardedType type) {

    }

    @Override
    public void showCanceledRewardedDialog(RewardedType type) {

    }

    @Override
    public void showVideoNotReadyDialog(RewardedType type) {

    }

    @Override
    public void onRewardedComplete(RewardedType type) {

    }

    @Override
    public void onRewardedComplete(PuzzleLevel puzzle) {

    }

    @Override
    public void onRewardedVideoLoaded(RewardedType type) {
    }
}
