/*
 * Works out whether every non-special level of one category has been finished, and remembers which
 * special puzzles have already been opened. The caller sets the category id, the full level list
 * and the finished level ids, then calls build, which filters and counts once. After that,
 * isCategoryLevelsFinish compares the two results. The opened state is kept in the app's default
 * SharedPreferences, using one boolean key for each special puzzle id.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Реализует ряд функций для проверки пройденных лигнейных и специальных уровней.
 */

public class PuzzleSpecialManager {
    private static final String TAG = "PuzzleSpecialManager";
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Key prefix with the puzzle id appended, so id 7 is stored under "already_open_7".
     */
    private static final String PREFS_ALREADY_OPEN = "already_open_";

    private String mCategoryId;
    private ArrayList<PuzzleLevel> mPuzzleLevels;
    private ArrayList<Integer> finishLevels;
    /**
     * Non-special levels of the chosen category, filled by build.
     */
    private ArrayList<PuzzleLevel> mSortingPuzzleLevels = new ArrayList<>();
    /**
     * Number of matches between the kept levels and the finished ids, counted by build.
     */
    private int finishLevelsCategoryCounter = 0;

    public PuzzleSpecialManager() {
        initSharedPreference();
    }

    private void initSharedPreference() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        prefsEditor = prefs.edit();
        prefsEditor.apply();
    }

    public PuzzleSpecialManager setCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
        return this;
    }

    public PuzzleSpecialManager setPuzzleLevels(ArrayList<PuzzleLevel> puzzleLevels) {
        mPuzzleLevels = puzzleLevels;
        return this;
    }

    public PuzzleSpecialManager setFinishLevels(ArrayList<Integer> finishLevels) {
        this.finishLevels = finishLevels;
        return this;
    }


    /**
     * Call setCategoryId and setFinishLevels before this as well, since levelsSorting reads both
     * of them; only the level list is checked here.
     */
    public PuzzleSpecialManager build() {
        Objects.requireNonNull(mPuzzleLevels, "Must set PuzzleLevels");
        levelsSorting();
        return this;
    }

    private void levelsSorting() {
        for (PuzzleLevel pl : mPuzzleLevels)
            if (pl.getCategory().equals(mCategoryId) && !pl.isSpecial()) {
                mSortingPuzzleLevels.add(pl);
            }

        // For each kept level, adds one for every finished id equal to its level id.
        for (PuzzleLevel pl : mSortingPuzzleLevels) {
            for (int fl : finishLevels) {
                if (fl == pl.getLevelId()) {
                    finishLevelsCategoryCounter++;
                }
            }
        }
    }


    public boolean isCategoryLevelsFinish() {
        Log.i(TAG, "mPuzzleLevels.size() = " + mSortingPuzzleLevels.size());
        Log.i(TAG, "finishLevelsCategoryCounter = " + finishLevelsCategoryCounter);
        // Equality means every kept level was matched. For example, 5 kept levels with 5 matches
        // gives true and 4 matches gives false. With no kept levels both sides are 0, so it
        // returns true.
        if (finishLevelsCategoryCounter == mSortingPuzzleLevels.size()) {
            return true;
        } else
            return false;
    }

    public boolean isPuzzleSpecialAlreadyOpen(int id) {
        // Returns false until saveState has been called for this id.
        return prefs.getBoolean(PREFS_ALREADY_OPEN + id, false);
    }

    /**
     * Reuses the single editor made at construction; apply writes in the background, and the
     * method returns this so calls can be chained.
     */
    public PuzzleSpecialManager saveState(int id) {
        prefsEditor.putBoolean(PREFS_ALREADY_OPEN + id, true);
        prefsEditor.apply();
        return this;
    }

}
