package com.dalrelio.puzzlekidsgirls.ads.rewarded.listener;

import com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

/**
 * Events of a rewarded ad. Most carry the type the ad was shown for; one onRewardedComplete
 * carries the level the reward unlocks.
 */
public interface RewardedListener {

    void showRewardedDialog(RewardedType type);

    void showCanceledRewardedDialog(RewardedType type);

    void showVideoNotReadyDialog(RewardedType type);

    void onRewardedComplete(RewardedType type);

    /**
     * The reward was earned for this level.
     */
    void onRewardedComplete(PuzzleLevel puzzle);

    void onRewardedVideoLoaded(RewardedType type);
}
