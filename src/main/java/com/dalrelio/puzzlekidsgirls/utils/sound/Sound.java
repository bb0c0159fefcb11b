package com.dalrelio.puzzlekidsgirls.utils.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

import java.util.EnumMap;

/**
 * Plays the short sound effects from res/raw. The sounds are loaded once, when the instance is
 * made as the application starts, so they are ready by the first tap.
 */
public class Sound {

    private static final int MAX_STREAMS = 4;

    private static Sound instance;

    private final Context context;
    private final SoundPool soundPool;
    private final EnumMap<SoundType, Integer> soundIds = new EnumMap<>(SoundType.class);

    private Sound(Context context) {
        this.context = context.getApplicationContext();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundIds.put(SoundType.CLICK, soundPool.load(this.context, R.raw.click, 1));
        soundIds.put(SoundType.WIN, soundPool.load(this.context, R.raw.win, 1));
        soundIds.put(SoundType.CHPOK, soundPool.load(this.context, R.raw.chpok, 1));
    }

    public static synchronized Sound getInstance(Context context) {
        if (instance == null) {
            instance = new Sound(context);
        }
        return instance;
    }

    /**
     * Follows the sound switch of the settings, so the effects stop as soon as it is turned off.
     */
    public boolean isSoundEnabled() {
        return Settings.getInstance(context).isSoundOn();
    }

    /**
     * Does nothing while sound is off.
     */
    public void playSound(SoundType soundType) {
        if (!isSoundEnabled()) {
            return;
        }
        Integer soundId = soundIds.get(soundType);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
