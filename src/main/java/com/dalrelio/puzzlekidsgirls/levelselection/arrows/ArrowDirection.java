package com.dalrelio.puzzlekidsgirls.levelselection.arrows;

/**
 * The order matches the enum values of the arrowDirection attribute: left 0, right 1.
 */
public enum ArrowDirection {
    LEFT,
    RIGHT
}
