package com.dalrelio.puzzlekidsgirls.mvvm.repository.network;

import java.util.HashMap;
import java.util.Locale;

/**
 * One category as the data file describes it. Levels name it by its id.
 */
public class Category {

    private String categoryId;
    private String coverPath;
    /**
     * Title per language code, e.g. "en" and "ru".
     */
    private HashMap<String, String> title;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * The title in the device's language, else the English one.
     */
    public String getTitleLocalize() {
        String language = Locale.getDefault().getLanguage();
        return title.containsKey(language) ? title.get(language) : title.get("en");
    }
}
