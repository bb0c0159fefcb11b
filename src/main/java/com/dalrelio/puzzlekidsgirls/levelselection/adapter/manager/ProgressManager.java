package com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;

import java.util.ArrayList;

/**
 * Counts the pieces of one level and those already placed, for the level tile's progress bar.
 */
public class ProgressManager {

    private ArrayList<PuzzlePiece> mPuzzlePieces;
    private int mCurrentLevel;

    public ProgressManager setPuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces) {
        mPuzzlePieces = puzzlePieces;
        return this;
    }

    public ProgressManager setCurrentLevel(int currentLevel) {
        mCurrentLevel = currentLevel;
        return this;
    }

    /**
     * A placed piece is one that can no longer move. A level never started has no pieces, so it
     * gives 0 of 0 and is not finished.
     */
    public ProgressValue getFinalValue() {
        int maxValue = 0;
        int currentValue = 0;

        for (PuzzlePiece piece : mPuzzlePieces) {
            if (piece.getPieceLevel() == mCurrentLevel) {
                maxValue++;
                if (!piece.isCanMove()) currentValue++;
            }
        }

        return new ProgressValue(maxValue, currentValue);
    }

    public static class ProgressValue {

        private final int mMaxValue;
        private final int mCurrentValue;

        public ProgressValue(int maxValue, int currentValue) {
            mMaxValue = maxValue;
            mCurrentValue = currentValue;
        }

        public int getMaxValue() {
            return mMaxValue;
        }

        public int getCurrentValue() {
            return mCurrentValue;
        }

        public boolean isFinished() {
            return mMaxValue > 0 && mCurrentValue == mMaxValue;
        }
    }
}
