package com.example.promo.model;

/**
 * Replacement for the promo library's ItemModel (not served here): one promoted app, read by Gson
 * from {"app":"...","icon":"..."}. app is the package name; icon is the icon's file name, which
 * the app appends to its icon address.
 */
public class ItemModel {

    private String app;
    private String icon;

    public String getApp() {
        return app;
    }

    public String getIcon() {
        return icon;
    }
}
