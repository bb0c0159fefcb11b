package com.dalrelio.puzzlekidsgirls.levelselection;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

/**
 * What the menu screens report to their host activity: taps on tiles and tools, and finished
 * categories.
 */
public interface PuzzleMenuListener {

    void onPuzzleClick(PuzzleLevel level);

    void onPuzzleDayClick(PuzzleLevel level);

    /**
     * isLocked stays true until the special level opens for good, once the category's other levels
     * are finished.
     */
    void onPuzzleSpecialClick(PuzzleLevel level, boolean isLocked);

    void onPuzzleRewardedClick(PuzzleLevel level);

    void onCategoryClick(Category category);

    void onCollectionsClick();

    /**
     * market_url is the promo app's id, as the promo server gives it.
     */
    void onToolsPromoClick(String market_url);

    void onToolsRateClick();

    void onToolsShareClick();

    /**
     * category is the category's id.
     */
    void onCategoryFinish(String category);
}
