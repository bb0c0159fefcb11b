package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (not served here). Never
 * called, since no rewarded ad ever loads.
 */
public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
