package com.dalrelio.puzzlekidsgirls.utils.sound;

/**
 * The short sounds the app plays: a tap, a won level, a piece snapping into place.
 */
public enum SoundType {
    CLICK,
    WIN,
    CHPOK
}
