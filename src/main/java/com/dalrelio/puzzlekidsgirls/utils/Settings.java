package com.dalrelio.puzzlekidsgirls.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User settings held in memory. Setters change only the values in memory and return this for
 * chaining; saveSettings writes them to the "settings" preferences, where the music player also
 * reads the music flag.
 */
public class Settings {

    private static final String PREFS_NAME = "settings";

    private static final String KEY_SOUND = "sound";
    private static final String KEY_MUSIC = "music";
    private static final String KEY_CHILD_MODE = "childMode";
    private static final String KEY_DIFFICULTY = "difficulty";

    /**
     * Difficulty 0 is offered only in child mode, so the default is the easiest one open to all.
     */
    private static final int DEFAULT_DIFFICULTY = 1;

    private static Settings instance;

    private final SharedPreferences prefs;

    private boolean soundOn;
    private boolean musicOn;
    private boolean childModeOn;
    private int difficulty;

    private Settings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        soundOn = prefs.getBoolean(KEY_SOUND, true);
        musicOn = prefs.getBoolean(KEY_MUSIC, true);
        childModeOn = prefs.getBoolean(KEY_CHILD_MODE, false);
        difficulty = prefs.getInt(KEY_DIFFICULTY, DEFAULT_DIFFICULTY);
    }

    /**
     * The saved values are read once, on the first call.
     */
    public static synchronized Settings getInstance(Context context) {
        if (instance == null) {
            instance = new Settings(context);
        }
        return instance;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public Settings setDifficulty(int difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public Settings setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        return this;
    }

    public boolean isMusicOn() {
        return musicOn;
    }

    public Settings setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
        return this;
    }

    public boolean isChildModeOn() {
        return childModeOn;
    }

    public Settings setChildModeOn(boolean childModeOn) {
        this.childModeOn = childModeOn;
        return this;
    }

    /**
     * apply() updates the shared preferences in memory at once, so a reader of the same
     * preferences sees the new values right after this call.
     */
    public void saveSettings() {
        prefs.edit()
                .putBoolean(KEY_SOUND, soundOn)
                .putBoolean(KEY_MUSIC, musicOn)
                .putBoolean(KEY_CHILD_MODE, childModeOn)
                .putInt(KEY_DIFFICULTY, difficulty)
                .apply();
    }
}
