package com.popkovanton.utils.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for com.popkovanton.utils' MusicDefault (the utilities library, not served here). One
 * player for the whole app loops the raw track. Added as an observer to each screen, it plays
 * while one of them is started and music is on, and pauses when the last started one stops.
 * The music setting is the app's own: SharedPreferences "settings", boolean "music" (default
 * true), written by the app's Settings.
 */
public class MusicDefault implements LifecycleEventObserver {

    private static final String PREFS_NAME = "settings";
    private static final String KEY_MUSIC = "music";

    private static MusicDefault instance;

    private final Context context;
    private int rawMusic;
    /** Null when the track could not be opened (MediaPlayer.create returned null). */
    private MediaPlayer player;
    private boolean continueMusic;
    /** The observed screens that are started now. */
    private final Set<LifecycleOwner> started = new HashSet<>();

    private MusicDefault(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first call with a track opens the player; later tracks are ignored, so there is only
     * ever the one player.
     */
    public static MusicDefault getInstance(Context context, int rawMusic) {
        if (instance == null) {
            instance = new MusicDefault(context);
        }
        if (instance.rawMusic == 0 && rawMusic != 0) {
            instance.rawMusic = rawMusic;
            instance.player = MediaPlayer.create(instance.context, rawMusic);
            if (instance.player != null) instance.player.setLooping(true);
        }
        return instance;
    }

    /** The instance made by getInstance(Context, int); if none was, one without a track. */
    public static MusicDefault getInstance(Context context) {
        return getInstance(context, 0);
    }

    /**
     * Call before opening the next screen: when this screen then stops the music carries on.
     * The flag is spent by that stop.
     */
    public void setContinueMusic(boolean continueMusic) {
        this.continueMusic = continueMusic;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            started.add(source);
            if (isSoundEnable()) play();
        } else if (event == Lifecycle.Event.ON_STOP) {
            started.remove(source);
            if (continueMusic) {
                continueMusic = false;
            } else if (started.isEmpty()) {
                // The next screen starts before this one stops, so music only stops when the
                // app leaves the screen.
                pause();
            }
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    /** The saved music setting. */
    public boolean isSoundEnable() {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_MUSIC, true);
    }

    /** Reads the setting again: plays if music is on and a screen is started, pauses otherwise. */
    public void initSoundOnOff() {
        if (isSoundEnable() && !started.isEmpty()) {
            play();
        } else {
            pause();
        }
    }

    private void play() {
        if (player != null && !player.isPlaying()) player.start();
    }
}
