/*
 * Stores and reads a per-level closed flag in the default shared preferences. The key is the
 * prefix followed by the level id; for example, level 12 uses open_check_12. setPuzzleLevel must
 * be called before saveState or getState, because both build the key from it. getState returns the
 * passed default when nothing has been saved.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalrelio.puzzlekidsgirls.MyApplication;

public class PuzzleRewardedManager {

    private static final String TAG = "PuzzleRewardedManager";
    private static final String PREFS_OPEN_CHECK = "open_check_";
    private int mPuzzleLevel;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    public PuzzleRewardedManager() {
        initSharedPreference();
    }

    private void initSharedPreference() {

        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());

        prefsEditor = prefs.edit();
        prefsEditor.apply();
    }

    public PuzzleRewardedManager setPuzzleLevel(int mPuzzleLevel) {
        this.mPuzzleLevel = mPuzzleLevel;
        return this;
    }

    public PuzzleRewardedManager saveState(boolean isClose) {

        prefsEditor.putBoolean(PREFS_OPEN_CHECK + mPuzzleLevel, isClose);
        prefsEditor.apply();

        return this;
    }

    public boolean getState(boolean isCloseBase) {

        return prefs.getBoolean(PREFS_OPEN_CHECK + mPuzzleLevel, isCloseBase);
    }

}
