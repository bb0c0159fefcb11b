/*
 * Chooses the puzzle of the day and keeps that choice across launches in the default shared
 * preferences. When at least a day has passed since the stored check time, it picks at random
 * among levels that are not special, not rewarded and not already saved, and it stores the chosen
 * id. Otherwise, or when no such level is left, it returns the level whose id was stored,
 * defaulting to id 1. Both setters must be called before getPuzzleOfTheDay.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class PuzzleDayManager {

    private static final String TAG = "PuzzleDayManager";

    private static final String PREFS_LAST_CHECKED_MILLIS = "last_checked_millis";
    private static final String PREFS_NUMBER_OF_SAVE_LEVEL = "number_of_save_level";

    private ArrayList<PuzzleLevel> puzzleLevels;
    private ArrayList<Integer> saveLevelNumbers;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long ONE_DAY = 86400000L;

    public PuzzleDayManager() {
        initSharedPreference();
    }

    /**
     * The editor is kept for later writes, and each put is followed by its own apply.
     */
    private void initSharedPreference() {

        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());

        prefsEditor = prefs.edit();
        prefsEditor.apply();
    }

    public PuzzleDayManager setSaveLevelNumbers(ArrayList<Integer> saveLevelNumbers) {
        this.saveLevelNumbers = saveLevelNumbers;
        return this;
    }

    public PuzzleDayManager setPuzzleLevels(ArrayList<PuzzleLevel> puzzleLevels) {
        this.puzzleLevels = puzzleLevels;
        return this;
    }

    public PuzzleLevel getPuzzleOfTheDay() {
        return generatePuzzle();
    }

    private PuzzleLevel generatePuzzle() {

        PuzzleLevel level;

        // The check also stamps the current time, so only the first call within a day draws a new
        // puzzle, and only while a level is left to draw.
        ArrayList<PuzzleLevel> sortingLevels = isDayPass() ? getSortingLevels() : null;
        if (sortingLevels != null && !sortingLevels.isEmpty()) {

            // From here on this instance sees only the candidates, so the random pick draws only
            // from them.
            puzzleLevels = sortingLevels;

            Log.i(TAG, "getSortingLevels - " + puzzleLevels.size());

            level = getRandomPuzzle();
        } else {
            // The stored id is looked up in the full level list.
            level = getPuzzleByLevel(prefs.getInt(PREFS_NUMBER_OF_SAVE_LEVEL, 1));
        }

        return level;
    }

    /**
     * Filters a copy, so the list passed to setPuzzleLevels keeps all its entries.
     */
    private ArrayList<PuzzleLevel> getSortingLevels() {

        ArrayList<PuzzleLevel> temp = new ArrayList<>(puzzleLevels);

        Iterator<PuzzleLevel> iterator = temp.iterator();

        while (iterator.hasNext()) {

            PuzzleLevel level = iterator.next();

            if (level.isSpecial()) {
                iterator.remove();
                continue;
            }

            if (level.isRewarded()) {
                iterator.remove();
                continue;
            }

            // Drops any level the player has already saved.
            for (Integer integer : saveLevelNumbers)
                if (integer == level.getLevelId()) {
                    iterator.remove();
                    break;
                }

        }
        return temp;
    }

    private PuzzleLevel getRandomPuzzle() {

        Random random = new Random();
        // generatePuzzle only calls this with at least one candidate.
        int i = random.nextInt(puzzleLevels.size());


        PuzzleLevel level = puzzleLevels.get(i);

        prefsEditor.putInt(PREFS_NUMBER_OF_SAVE_LEVEL, level.getLevelId());
        prefsEditor.apply();

        return level;
    }

    /**
     * Returns null when no level has that id.
     */
    private PuzzleLevel getPuzzleByLevel(int levelId) {

        for (PuzzleLevel level : puzzleLevels) {
            if (level.getLevelId() == levelId) {
                return level;
            }
        }

        return null;
    }

    /**
     * On the first ever call the stored time is 0, so a day always counts as passed. A call made
     * 23 hours after the stored time returns false and keeps the earlier choice.
     */
    private boolean isDayPass() {

        long lastCheckedMillis = prefs.getLong(PREFS_LAST_CHECKED_MILLIS, 0);


        if (System.currentTimeMillis() - lastCheckedMillis >= ONE_DAY) {
            saveCurrentTime();
            return true;
        } else
            return false;
    }

    private void saveCurrentTime() {

        long currentTimeMillis = System.currentTimeMillis();

        prefsEditor.putLong(PREFS_LAST_CHECKED_MILLIS, currentTimeMillis);
        prefsEditor.apply();
    }

}
