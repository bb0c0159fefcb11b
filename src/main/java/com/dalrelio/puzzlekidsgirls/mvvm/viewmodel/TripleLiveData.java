/*
 * Merges three LiveData sources into one Triple. Each time any source emits, its new value is
 * paired with the current values of the other two.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.utils.Triple;

import java.util.List;

/**
 * Until a source has emitted, getValue may return null, so observers can get a Triple with empty
 * slots.
 */
public class TripleLiveData extends MediatorLiveData<Triple<DataResponse, DataResponse, List<PuzzlePiece>>> {
    public TripleLiveData(LiveData<DataResponse> puzzleData, LiveData<DataResponse> categoryData, LiveData<List<PuzzlePiece>> listLiveData) {

        // Each source gets a new Triple rather than changing the old one in place.
        addSource(puzzleData, data -> {
            setValue(Triple.create(data, categoryData.getValue(), listLiveData.getValue()));
        });

        addSource(categoryData, data -> {
            setValue(Triple.create(puzzleData.getValue(), data, listLiveData.getValue()));
        });

        addSource(listLiveData, data -> {
            setValue(Triple.create(puzzleData.getValue(), categoryData.getValue(), data));
        });
    }
}
