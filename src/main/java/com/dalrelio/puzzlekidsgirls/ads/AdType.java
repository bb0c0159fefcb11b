package com.dalrelio.puzzlekidsgirls.ads;

/**
 * Kind of ad, reported to analytics by its name.
 */
public enum AdType {
    BANNER
}
