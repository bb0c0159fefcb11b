/*
 * Maps a RewardedType to its RewardedCore; only PICTURE_OPEN has one, and any other type returns
 * null, so callers must check the result.
 */
package com.dalrelio.puzzlekidsgirls.ads.rewarded;

import android.content.Context;

import com.dalrelio.puzzlekidsgirls.ads.rewarded.listener.RewardedListener;

public class RewardedFactory {

    public static RewardedCore getRewarded(Context context, RewardedType rewardedType, RewardedListener rewardedListener) {

        switch (rewardedType) {

            case PICTURE_OPEN:
                return new RewardedPictureOpen(context, rewardedListener);

                default:
                    return null;
        }
    }


}
