/*
 * Passes every call straight to one PuzzlePieceRepository built in the constructor, adding no
 * logic of its own. Queries hand back the repository's LiveData unchanged, and the update, insert
 * and delete methods return nothing to the caller.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.PuzzlePieceRepository;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;

import java.util.ArrayList;
import java.util.List;

public class PuzzlePieceViewModel extends ViewModel {
    /**
     * Set once in the constructor; the only state this view model holds.
     */
    private PuzzlePieceRepository mRepository;

    /**
     * Needs an Application, so instances are built through PuzzlePieceViewModelFactory.
     */
    public PuzzlePieceViewModel(Application application) {
        mRepository = new PuzzlePieceRepository(application);
    }

    public LiveData<List<PuzzlePiece>> getPuzzlePieceItems() {
        return mRepository.getPuzzlePieceItems();
    }

    /**
     * Same as the overload above, but narrowed to one level.
     */
    public LiveData<List<PuzzlePiece>> getPuzzlePieceItems(int level) {
        return mRepository.getPuzzlePieceItems(level);
    }

    public LiveData<DataResponse> getPuzzlesData(Context context) {
        return mRepository.getPuzzlesData(context);
    }

    public LiveData<DataResponse>getCategoryData(Context context) {
        return mRepository.getCategoryData(context);
    }

    public LiveData<DataResponse>getAllData() {
        return mRepository.getAllData();
    }

    public void updatePuzzlePieceItem(PuzzlePiece puzzlePiece) {
        mRepository.updateItem(puzzlePiece);
    }

    /**
     * The whole list goes to the repository in a single call, not piece by piece.
     */
    public void updatePuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces){mRepository.updateItemS(puzzlePieces);}

    public void insertPuzzlePieceItem(PuzzlePiece puzzlePiece) {
        mRepository.insertItem(puzzlePiece);
    }

    public void insertPuzzlePieceItems(ArrayList<PuzzlePiece> puzzlePieces) {
        mRepository.insertItemS(puzzlePieces);
    }

    public void deletePuzzlePieceItem(PuzzlePiece puzzlePiece) {
        mRepository.deleteItem(puzzlePiece);
    }

    /**
     * Deletes by level number, not by piece object.
     */
    public void deletePuzzlePieces(int level) { mRepository.deleteItems(level); }


}
