/*
 * For one category, counts how many puzzle levels belong to it and how many of those are in the
 * finished-level list, and returns both as a CategoryValue. Both lists must be set through the
 * chained setters before getFinalValue, which recomputes the counts on each call.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import java.util.ArrayList;

public class PuzzleCategoryManager {

    private static final String TAG = "PuzzleCategoryManager";

    private ArrayList<PuzzleLevel> mPuzzleLevels;
    private ArrayList<Integer> mFinishLevels;
    private CategoryValue mCategoryValue;

    public PuzzleCategoryManager() {
    }

    public PuzzleCategoryManager setFinishLevels(ArrayList<Integer> finishLevels) {
        mFinishLevels = finishLevels;
        return this;
    }

    public PuzzleCategoryManager setPuzzleLevels(ArrayList<PuzzleLevel> puzzleLevels) {
        mPuzzleLevels = puzzleLevels;
        return this;
    }

    public CategoryValue getFinalValue(Category category) {
        return generateValuesByCategory(category.getCategoryId());
    }

    /**
     * Example: a category whose levels have ids 1, 2 and 3, with finished ids [2, 3, 9], gives max
     * 3 and current 2. Id 9 is not counted because no level in this category matches it.
     */
    private CategoryValue generateValuesByCategory(String categoryId) {
        int maxValue = 0;
        int currentValue = 0;

        for (PuzzleLevel level : mPuzzleLevels) {

            // Calling equals on categoryId means a level with a null category simply does not
            // match.
            if (categoryId.equals(level.getCategory()))
                maxValue++;

            for (Integer integer : mFinishLevels)
                if (integer == level.getLevelId() && categoryId.equals(level.getCategory()))
                    currentValue++;
        }

        return new CategoryValue(maxValue, currentValue);
    }

    /**
     * Holds the two counts. MenuAdapter treats current equal to max as a finished category.
     */
    public static class CategoryValue {

        private int mMaxValue;
        private int mCurrentValue;

        public CategoryValue(int mMaxValue, int mCurrentValue) {
            this.mMaxValue = mMaxValue;
            this.mCurrentValue = mCurrentValue;
        }

        public void setMaxValue(int maxValue) {
            this.mMaxValue = maxValue;
        }

        public void setCurrentValue(int currentValue) {
            this.mCurrentValue = currentValue;
        }

        public int getMaxValue() {
            return mMaxValue;
        }

        public int getCurrentValue() {
            return mCurrentValue;
        }
    }
}
