package com.dalrelio.puzzlekidsgirls.analytics;

import com.google.android.gms.ads.AdError;

/**
 * Receives analytics events from Analytics. Level ids and difficulties arrive as decimal strings,
 * and day is whole days since install.
 */
public interface ILogSend {

    void clickPuzzleDay();

    void openDialogChildMode();

    void purchaseChildMode();

    void firstLaunchDialogDifficulty(String difficulty);

    void settingsDialogDifficulty(String difficulty);

    // ---------- -------  PUZZLE ACTIONS  ------- ----------

    void puzzleFinish(String category, String levelId, String difficulty, int day);

    /**
     * Same arguments as puzzleFinish. Analytics calls only one of the two for each finished
     * puzzle.
     */
    void puzzleSpecialFinish(String category, String levelId, String difficulty, int day);

    /**
     * levelId is the unlocked level's id as a decimal string.
     */
    void puzzleRewardedUnlock(String category, String levelId);

    // ---------- -------  CATEGORY FINISH  ------- ----------

    void categoryFinish(String category);

    // ---------- -------  TARGETS  ------- ----------

    void rate(String category);

    void share(String category);

    /**
     * levelId is the shared picture's level id as a decimal string.
     */
    void shareImage(String levelId);

    // ---------- -------  ADS TARGETS  ------- ----------

    void onAdLoaded(String adName, String network);

    void onAdFailedToLoad(AdError adError, String adName, String network);

    void onAdOpened(String adName, String network);

    void onAdClicked(String adName, String network);

    // ---------- -------  PROMO  ------- ----------
    void promoClick(String target);
}
