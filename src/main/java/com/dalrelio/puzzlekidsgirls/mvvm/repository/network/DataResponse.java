package com.dalrelio.puzzlekidsgirls.mvvm.repository.network;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;

import java.util.ArrayList;

/**
 * The levels, the categories and the stored pieces the menus are built from. The data files fill
 * "puzzles" and "categories"; the pieces come from the database, so Gson leaves them out.
 */
public class DataResponse {

    private ArrayList<PuzzleLevel> puzzles;
    private ArrayList<Category> categories;
    private transient ArrayList<PuzzlePiece> puzzlePieces;

    public ArrayList<PuzzleLevel> getPuzzleLevels() {
        return puzzles;
    }

    public void setPuzzles(ArrayList<PuzzleLevel> puzzles) {
        this.puzzles = puzzles;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<PuzzlePiece> getPuzzlePieces() {
        return puzzlePieces;
    }

    public void setPuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces) {
        this.puzzlePieces = puzzlePieces;
    }
}
