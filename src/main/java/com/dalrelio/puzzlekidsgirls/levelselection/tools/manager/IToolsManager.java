package com.dalrelio.puzzlekidsgirls.levelselection.tools.manager;

import android.graphics.Bitmap;

/**
 * Saving and sharing pictures, sharing the app, and asking for a rating.
 */
public interface IToolsManager {

    void save(Bitmap bitmap);

    /**
     * Shares the bitmap as fileName.png with the text.
     */
    void share(Bitmap bitmap, String fileName, String text);

    void share(String subject, String text);

    void rate();

    /**
     * id is the package name of the app to show.
     */
    void showMarket(String id);
}
