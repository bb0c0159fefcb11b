package com.dalrelio.puzzlekidsgirls.mvvm.repository.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

/**
 * One level as the data file describes it. Serializable, because it travels to the game screen as
 * an intent extra. Paths are asset paths, or paths under the data URL when the level is online.
 */
public class PuzzleLevel implements Serializable {

    private int levelId;
    private String category;
    private int order;
    private String picPath;
    private String coverPath;
    private boolean online;
    private boolean rewarded;
    private boolean special;
    /**
     * Title per language code, e.g. "en" and "ru".
     */
    private HashMap<String, String> title;
    // Lottie animation of a special level: the JSON file and the folder of its images.
    private String animJsonPath;
    private String animImagesPath;

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCategory() {
        return category;
    }

    public int getOrder() {
        return order;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * The title in the device's language, else the English one.
     */
    public String getTitleLocalize() {
        String language = Locale.getDefault().getLanguage();
        return title.containsKey(language) ? title.get(language) : title.get("en");
    }

    public String getAnimImagesPath() {
        return animImagesPath;
    }

    public String getAnimJsonPath() {
        return animJsonPath;
    }
}
