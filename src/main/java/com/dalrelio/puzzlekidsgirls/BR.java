package com.dalrelio.puzzlekidsgirls;

/**
 * Ids of the bindable properties. The layouts declare no variables, so only _all (every property
 * at once) is here.
 */
public class BR {
    public static final int _all = 0;
}
