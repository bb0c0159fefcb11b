/*
 * Declares Room's reads and writes on the puzzlePiecesKidsGirls table. The queries by level filter
 * on the level column, so one level's pieces are read or deleted as a set.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.repository.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;

import java.util.List;

/**
 * Room access to the stored pieces. PuzzlePieceDao_Impl is the code Room generates from it.
 */
@Dao
public interface PuzzlePieceDao {

    /**
     * With REPLACE, a piece whose id is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAllPuzzlePieces(List<PuzzlePiece> puzzlePiecesKidsGirls);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPuzzlePiece(PuzzlePiece puzzlePiecesKidsGirl);

    @Delete
    void deletePuzzlePiece(PuzzlePiece puzzlePiecesKidsGirl);

    @Update
    void updatePuzzlePiece(PuzzlePiece puzzlePiecesKidsGirl);

    @Update
    void updatePuzzlePieces(List<PuzzlePiece> puzzlePiecesKidsGirls);

    /**
     * Removes every piece of one level; other levels' rows stay.
     */
    @Query("DELETE FROM puzzlePiecesKidsGirls WHERE level = :level")
    void deletePuzzlePieces(int level);

    /**
     * can_move = 0 selects the locked pieces; the LiveData emits again whenever the table changes.
     */
    @Query("SELECT * from puzzlePiecesKidsGirls WHERE level = :level AND can_move = 0")
    LiveData<List<PuzzlePiece>> getPuzzlePiecesCantMove(int level);

    @Query("SELECT * from puzzlePiecesKidsGirls")
    LiveData<List<PuzzlePiece>> getAllPuzzlePieces();

    @Query("SELECT * from puzzlePiecesKidsGirls WHERE level = :level")
    LiveData<List<PuzzlePiece>> getAllPuzzlePieces(int level);

    /**
     * Not LiveData, so Room requires a call off the main thread; an unknown id gives null.
     */
    @Query("SELECT * FROM puzzlePiecesKidsGirls WHERE id = :id")
    PuzzlePiece getPuzzlePiece(int id);
}
