package com.dalrelio.puzzlekidsgirls.analytics;

import com.google.android.gms.ads.AdError;

/**
 * Receives analytics events from Analytics. Counts and times arrive as decimal strings, and day is
 * whole days since install.
 */
public interface ILogSend {

    void clickPuzzleDay();

    void openDialogChildMode();

    void purchaseChildMode();

    void firstLaunchDialogDifficulty(String category);

    void settingsDialogDifficulty(String category);

    // ---------- -------  PUZZLE ACTIONS  ------- ----------

    void puzzleFinish(String category, String time, String moveCount, int day);

    /**
     * Same arguments as puzzleFinish. Analytics calls only one of the two for each finished
     * puzzle.
     */
    void puzzleSpecialFinish(String category, String time, String moveCount, int day);

    /**
     * res carries the unlock count as a decimal string.
     */
    void puzzleRewardedUnlock(String category, String res);

    // ---------- -------  CATEGORY FINISH  ------- ----------

    void categoryFinish(String category);

    // ---------- -------  TARGETS  ------- ----------

    void rate(String category);

    void share(String category);

    /**
     * Analytics passes the shared image number here as a decimal string.
     */
    void shareImage(String category);

    // ---------- -------  ADS TARGETS  ------- ----------

    void onAdLoaded(String adName, String test);

    void onAdFailedToLoad(AdError adError, String adName, String test);

    void onAdOpened(String adName, String test);

    void onAdClicked(String adName, String test);

    // ---------- -------  PROMO  ------- ----------
    void promoClick(String target);
}
