package com.dalrelio.puzzlekidsgirls.mvvm.repository.network;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the level and category data that ship in the assets. Each file is a JSON object: the
 * levels file holds "puzzles", the categories file holds "categories".
 */
public class DataParser {

    private static final String PUZZLES_FILE = "data/puzzles.json";
    private static final String CATEGORIES_FILE = "data/categories.json";

    private final Context context;

    public DataParser(Context context) {
        this.context = context;
    }

    /**
     * The files are small, so they are read at once and the LiveData starts with its value.
     */
    public LiveData<DataResponse> getPuzzleData() {
        return new MutableLiveData<>(parse(PUZZLES_FILE));
    }

    public LiveData<DataResponse> getCategoryData() {
        return new MutableLiveData<>(parse(CATEGORIES_FILE));
    }

    private DataResponse parse(String assetPath) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, DataResponse.class);
        } catch (IOException e) {
            // The files ship with the app, so a missing one is a build fault.
            throw new IllegalStateException("Cannot read " + assetPath, e);
        }
    }
}
