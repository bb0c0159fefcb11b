package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK's RewardItem (not served here), the reward a watched ad
 * grants. The app reads nothing from it, and here none is ever granted.
 */
public interface RewardItem {
}
