/*
 * Builds a PuzzlePieceViewModel from the Application stored at construction.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class PuzzlePieceViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    public PuzzlePieceViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the result is cast without a check, so this factory fits only
        // PuzzlePieceViewModel.
        return (T) new PuzzlePieceViewModel(application);
    }
}
