/*
 * Opens game screens under Robolectric and checks how the board is cut into pieces. A new board at
 * difficulty 0 to 3 gets a square grid of 3 to 6 cells per side, numbered row by row and covering
 * the board except for a remainder under one pixel per column or row. A board already played keeps
 * its saved grid even after the difficulty changes.
 */
package com.dalrelio.puzzlekidsgirls.ui;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.app;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.board;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.open;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrelio.puzzlekidsgirls.PuzzleGameActivity;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * How the board is cut: the grid by difficulty on a new board, by the saved pieces on a continued one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PuzzleViewTest {

    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    @Test
    public void newBoardIsCutByDifficulty() {
        // One level per difficulty, so each board is new and has no saved pieces to follow.
        int[] levels = {2, 3, 6, 7};
        for (int difficulty = 0; difficulty <= 3; difficulty++) {
            Settings.getInstance(app()).setDifficulty(difficulty).saveSettings();
            ActivityController<PuzzleGameActivity> game = open(levels[difficulty]);
            ArrayList<PuzzlePiece> pieces = board(game.get());
            // Difficulty 0 gives a 3x3 grid, up to 6x6 at difficulty 3.
            int n = difficulty + 3;
            assertEquals(n * n, pieces.size());
            // Row by row, and the cells cover the board up to the remainder of the division.
            PuzzlePiece last = pieces.get(n * n - 1);
            assertEquals(n - 1, last.getRow());
            assertEquals(n * n, last.getLocalId());
            // Dividing the board width by n into whole pixels leaves a remainder below n, so the
            // last cell ends within n pixels of the board's right and bottom edges.
            int right = view(game.get()).getRight() - (last.getxCoord() + last.pieceWidth);
            int bottom = view(game.get()).getBottom() - (last.getyCoord() + last.pieceHeight);
            assertTrue(right >= 0 && right < n && bottom >= 0 && bottom < n);
        }
    }

    @Test
    public void continuedBoardKeepsItsGrid() {
        Settings.getInstance(app()).setDifficulty(1).saveSettings();
        ActivityController<PuzzleGameActivity> game = open(2);
        assertEquals(16, board(game.get()).size());
        // Closes the screen before level 2 is opened again at a new difficulty.
        game.pause().stop().destroy();

        Settings.getInstance(app()).setDifficulty(3).saveSettings();
        ArrayList<PuzzlePiece> again = board(open(2).get());
        assertEquals(16, again.size());
        // Sixteen pieces ending in row 3 is the saved 4x4 grid of difficulty 1, not the 6x6 of
        // difficulty 3.
        assertEquals(3, again.get(15).getRow());
    }
}
