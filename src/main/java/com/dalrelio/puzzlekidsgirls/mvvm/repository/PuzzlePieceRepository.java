/*
 * Joins the puzzle and category data read by DataParser with the puzzle piece rows kept in Room,
 * and exposes them as one LiveData of DataResponse. The constructor opens the database and builds
 * this pipeline once through TripleLiveData and switchMap, and getAllData hands it out. Writes go
 * through small AsyncTask classes that each hold the DAO and pass it their first argument, so
 * database work stays off the main thread.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.repository;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.PuzzleRoomDatabase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.dao.PuzzlePieceDao;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataParser;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.TripleLiveData;
import com.dalrelio.puzzlekidsgirls.utils.Triple;

import java.util.ArrayList;
import java.util.List;

public class PuzzlePieceRepository {
    private MutableLiveData<DataResponse> mutableLiveData;
    private MutableLiveData<DataResponse> finalData;
    private PuzzlePieceDao mPuzzlePieceDao;
    /**
     * One DataResponse object is reused and refilled on every emission, so observers keep
     * receiving the same instance with new contents.
     */
    private DataResponse mDataResponse;

    private static final String TAG = "PuzzlePieceRepository";

    public PuzzlePieceRepository(Application application) {
        PuzzleRoomDatabase db = PuzzleRoomDatabase.getDatabase(application);
        mPuzzlePieceDao = db.puzzlePieceDao();
        mDataResponse = new DataResponse();

        // generateData must run after mPuzzlePieceDao is set, because it calls getPuzzlePieceItems
        // to obtain the Room LiveData.
        generateData(application);
    }

    /**
     * A new DataParser is made on every call; the LiveData it returns is one of the three inputs
     * of the combined stream.
     */
    public LiveData<DataResponse> getPuzzlesData(Context context) {
        DataParser dataParser = new DataParser(context);
        return dataParser.getPuzzleData();
    }

    public LiveData<DataResponse> getCategoryData(Context context) {
        DataParser dataParser = new DataParser(context);
        return dataParser.getCategoryData();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<PuzzlePiece>> getPuzzlePieceItems() {
        return mPuzzlePieceDao.getAllPuzzlePieces();
    }

    public LiveData<List<PuzzlePiece>> getPuzzlePieceItems(int level) {
        return mPuzzlePieceDao.getAllPuzzlePieces(level);
    }

    public void insertItem(PuzzlePiece puzzlePiece) {
        // AsyncTask.execute runs tasks one at a time on a shared background executor, so inserts,
        // updates and deletes queued here reach the DAO in the order they were called.
        new insertPuzzlePieceItemAsyncTask(mPuzzlePieceDao).execute(puzzlePiece);
    }

    public void insertItemS(ArrayList<PuzzlePiece> pieces) {
        new insertPuzzlePiecesItemsAsyncTask(mPuzzlePieceDao).execute(pieces);
    }

    public void updateItem(PuzzlePiece item) {
        new updatePuzzlePieceItemAsyncTask(mPuzzlePieceDao).execute(item);
    }

    public void updateItemS(ArrayList<PuzzlePiece> puzzlePieces) {
        new updatePuzzlePiecesItemAsyncTask(mPuzzlePieceDao).execute(puzzlePieces);
    }

    public void deleteItem(PuzzlePiece puzzlePiece) {
        new deletePuzzlePieceItemAsyncTask(mPuzzlePieceDao).execute(puzzlePiece);
    }

    public void deleteItems(int level) {
        // The int level is boxed to an Integer because that is the task's parameter type.
        new deletePuzzlePiecesItemAsyncTask(mPuzzlePieceDao).execute(level);
    }

    public LiveData<DataResponse> getAllData() {
        return mutableLiveData;
    }

    private void generateData(Context context) {
        finalData = new MutableLiveData<>();
        // The lambda passes the triple's first, second and third values to getData in the order
        // the sources are given: puzzles, categories, pieces.
        mutableLiveData = (MutableLiveData<DataResponse>) Transformations.switchMap(
                new TripleLiveData(getPuzzlesData(context), getCategoryData(context), getPuzzlePieceItems()),
                triple -> getData(triple.first, triple.second, triple.third));
    }

    private MutableLiveData<DataResponse> getData(DataResponse puzzlesData, DataResponse
            categoriesData, List<PuzzlePiece> puzzlePieces) {
        // Until all three sources have a value this returns null, which switchMap treats as no
        // source, so nothing is emitted yet.
        if (puzzlesData == null || categoriesData == null || puzzlePieces == null)
            return null;

        mDataResponse.setPuzzles(puzzlesData.getPuzzleLevels());
        mDataResponse.setCategories(categoriesData.getCategories());
        // This holds only while the DAO hands back an ArrayList, since the list is cast rather
        // than copied.
        mDataResponse.setPuzzlePieces((ArrayList<PuzzlePiece>) puzzlePieces);
        // Setting the value before returning covers both cases: on the first call switchMap starts
        // following finalData and receives the value already there; on later calls it sees the
        // same object and this setValue reaches its observer.
        finalData.setValue(mDataResponse);

        return finalData;
    }

    private static class insertPuzzlePieceItemAsyncTask extends AsyncTask<PuzzlePiece, Void, Void> {
        private PuzzlePieceDao mAsyncTaskDao;

        insertPuzzlePieceItemAsyncTask(PuzzlePieceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final PuzzlePiece... params) {
            // Only params[0] is read; every caller in this class passes exactly one item.
            mAsyncTaskDao.addPuzzlePiece(params[0]);
            return null;
        }
    }

    private static class updatePuzzlePieceItemAsyncTask extends AsyncTask<PuzzlePiece, Void, Void> {
        private PuzzlePieceDao mAsyncTaskDao;

        updatePuzzlePieceItemAsyncTask(PuzzlePieceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final PuzzlePiece... params) {
            mAsyncTaskDao.updatePuzzlePiece(params[0]);
            return null;
        }
    }

    private static class insertPuzzlePiecesItemsAsyncTask extends AsyncTask<ArrayList<PuzzlePiece>, Void, Void> {
        private PuzzlePieceDao mAsyncTaskDao;

        insertPuzzlePiecesItemsAsyncTask(PuzzlePieceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final ArrayList<PuzzlePiece>... params) {
            // The whole list goes to the DAO in one call rather than as one task per piece.
            mAsyncTaskDao.addAllPuzzlePieces(params[0]);
            return null;
        }
    }

    private static class updatePuzzlePiecesItemAsyncTask extends AsyncTask<ArrayList<PuzzlePiece>, Void, Void> {
        private PuzzlePieceDao mAsyncTaskDao;

        public updatePuzzlePiecesItemAsyncTask(PuzzlePieceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final ArrayList<PuzzlePiece>... params) {
            mAsyncTaskDao.updatePuzzlePieces(params[0]);
            return null;
        }
    }

    private static class deletePuzzlePieceItemAsyncTask extends AsyncTask<PuzzlePiece, Void, Void> {
        private PuzzlePieceDao mAsyncTaskDao;

        deletePuzzlePieceItemAsyncTask(PuzzlePieceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final PuzzlePiece... params) {
            mAsyncTaskDao.deletePuzzlePiece(params[0]);
            return null;
        }
    }

    private static class deletePuzzlePiecesItemAsyncTask extends AsyncTask<Integer, Void, Void> {
        private PuzzlePieceDao mAsyncTaskDao;

        deletePuzzlePiecesItemAsyncTask(PuzzlePieceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Integer... params) {
            // params[0] is the level boxed by deleteItems, handed on to deletePuzzlePieces.
            mAsyncTaskDao.deletePuzzlePieces(params[0]);
            return null;
        }
    }
}
