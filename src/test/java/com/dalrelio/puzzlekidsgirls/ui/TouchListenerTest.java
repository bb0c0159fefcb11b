package com.dalrelio.puzzlekidsgirls.ui;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.app;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.board;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.drag;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.open;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.place;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrelio.puzzlekidsgirls.PuzzleGameActivity;
import com.dalrelio.puzzlekidsgirls.dialog.DialogWin;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The drag rules: a piece snaps and locks only near its own spot, joins a neighbour's group when
 * dropped beside it, and a group moves and locks as one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TouchListenerTest {

    private ArrayList<PuzzlePiece> pieces;
    private ActivityController<PuzzleGameActivity> game;

    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    @Before
    public void setUp() throws Exception {
        Settings.getInstance(app()).setDifficulty(0).saveSettings();
        game = open(2);
        pieces = board(game.get());
    }

    @Test
    public void snapsOnlyWithinToleranceAndThenStaysLocked() {
        PuzzlePiece near = pieces.get(4), far = pieces.get(6);
        int tolerance = (int) near.getTolerance();
        drag(near, near.getxCoord() - tolerance - 1 - near.getlParam().leftMargin, near.getyCoord() - near.getlParam().topMargin);
        assertTrue(near.isCanMove());
        assertEquals(near.getxCoord() - tolerance - 1, near.getLastLeftMargin());
        drag(near, 2, 0);
        assertFalse(near.isCanMove());
        assertEquals(near.getxCoord(), near.getlParam().leftMargin);
        await(() -> !row(near.getKeyId()).isCanMove());

        // A locked piece ignores the finger; a free one dropped far away stays there, saved.
        drag(near, 40, 40);
        assertEquals(near.getxCoord(), near.getlParam().leftMargin);
        drag(far, 300 - far.getlParam().leftMargin, 150 - far.getlParam().topMargin);
        assertTrue(far.isCanMove());
        await(() -> row(far.getKeyId()).getLastLeftMargin() == 300 && row(far.getKeyId()).getLastTopMargin() == 150);
    }

    @Test
    public void joinsANeighbourAndTheGroupMovesAndLocksAsOne() {
        PuzzlePiece left = pieces.get(7), right = pieces.get(8);
        // Over the board, off their spots and clear of the pieces in the strips.
        moveTo(left, 310, 40);
        // The right one a few pixels off the place beside the left one.
        moveTo(right, 310 + right.getxCoord() - left.getxCoord() + 5, 36);
        assertEquals(left.getGroupId(), right.getGroupId());
        assertEquals(right.getxCoord() - left.getxCoord(), right.getlParam().leftMargin - left.getlParam().leftMargin);
        assertEquals(40, right.getlParam().topMargin);
        await(() -> row(right.getKeyId()).getGroupId() == left.getGroupId());

        // The next id in the row below is no neighbour of a row's last piece.
        PuzzlePiece rowEnd = pieces.get(2), nextRow = pieces.get(3);
        place(pieces.get(4));
        moveTo(rowEnd, 310, 250);
        moveTo(nextRow, 310 + rowEnd.offsetX + rowEnd.originSizeX, 250);
        assertTrue(nextRow.getGroupId() != rowEnd.getGroupId());

        drag(left, 30, 20);
        assertEquals(340, left.getlParam().leftMargin);
        assertEquals(right.getxCoord() - left.getxCoord(), right.getlParam().leftMargin - left.getlParam().leftMargin);
        assertEquals(left.getlParam().topMargin, right.getlParam().topMargin);

        // The group as the last move: both lock, and the game is won once.
        for (int i = 0; i < 7; i++) place(pieces.get(i));
        place(right);
        assertFalse(left.isCanMove());
        assertEquals(left.getxCoord(), left.getlParam().leftMargin);
        idle(4500);
        int dialogs = 0;
        for (Fragment f : game.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogWin) dialogs++;
        }
        assertEquals(1, dialogs);
    }

    @Test
    public void groupDroppedBesideTwoGroupsJoinsTheFirstAlignedOnly() {
        PuzzlePiece beside = pieces.get(0), left = pieces.get(1), right = pieces.get(2), below = pieces.get(5);
        // A group of two, formed below its place and clear of the strips.
        moveTo(left, left.getxCoord(), 300);
        moveTo(right, right.getxCoord(), 300);
        assertEquals(left.getGroupId(), right.getGroupId());
        // Its left neighbour where it belongs beside the spot 150 px below the place; the
        // neighbour below its right piece 4 px off.
        moveTo(beside, beside.getxCoord(), beside.getyCoord() + 150);
        moveTo(below, below.getxCoord() + 4, below.getyCoord() + 150);

        drag(left, 0, left.getyCoord() + 150 - 300);
        assertEquals(beside.getGroupId(), left.getGroupId());
        assertTrue(below.getGroupId() != left.getGroupId());
        assertEquals(left.getxCoord() - beside.getxCoord(), left.getlParam().leftMargin - beside.getlParam().leftMargin);
        assertEquals(beside.getlParam().topMargin, right.getlParam().topMargin);
    }

    private static void moveTo(PuzzlePiece p, int left, int top) {
        drag(p, left - p.getlParam().leftMargin, top - p.getlParam().topMargin);
    }
}
