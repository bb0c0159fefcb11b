package com.dalrelio.puzzlekidsgirls.ads.rewarded;

/**
 * What a rewarded ad is watched for.
 */
public enum RewardedType {
    PICTURE_OPEN
}
