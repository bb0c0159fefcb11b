package com.example.promo.model;

import java.util.ArrayList;

/**
 * Replacement for the promo library's PromoModel (not served here): the promo list, read by Gson
 * from {"items":[...]}.
 */
public class PromoModel {

    private ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }
}
