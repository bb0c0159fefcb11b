/*
 * Walks one fresh install end to end. The menu opens level 1 by itself, and its intent starts the
 * game, where four pieces are free and the rest are locked on their spots, both on the board and
 * in Room. Placing the free pieces wins; the win dialog's Next closes the game. Back in the menu,
 * the difficulty dialog stores the chosen level. A later menu shows neither the dialog nor a level
 * of its own.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.board;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.place;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.prefs;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.row;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrelio.puzzlekidsgirls.dialog.DialogWin;
import com.dalrelio.puzzlekidsgirls.dialog.FirstLaunchDialog;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A fresh install: the menu opens level 1 at once with four pieces free; once it is won, the win
 * dialog has its first-launch layout and the menu asks for the difficulty, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FirstLaunchTest {

    /**
     * No pastFirstLaunch, so the saved preferences start with no first-launch state.
     */
    @Rule
    public final TestRule process = newProcess();

    @Test
    public void firstLaunch() throws Exception {
        ActivityController<PuzzleMenuActivity> menu = start(PuzzleMenuActivity.class, null);
        // A one-slot array lets the lambda keep the intent, which getNextStartedActivity returns
        // only once.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(menu.get()).getNextStartedActivity()) != null);
        PuzzleLevel level = (PuzzleLevel) started[0].getSerializableExtra("puzzleLevel");
        assertEquals(1, level.getLevelId());
        assertEquals("img/cats/3.jpg", level.getPicPath());
        // The menu is paused and stopped as when the game covers it; it comes back at the restart
        // below.
        menu.pause().stop();

        ActivityController<PuzzleGameActivity> game = start(PuzzleGameActivity.class, started[0]);
        ArrayList<PuzzlePiece> pieces = board(game.get());
        // Board indexes of the pieces left free on first launch; every other piece must be locked.
        List<Integer> free = Arrays.asList(0, 3, 5, 8);
        for (int i = 0; i < pieces.size(); i++) {
            PuzzlePiece p = pieces.get(i);
            assertEquals(free.contains(i), p.isCanMove());
            // row reads Room off the main thread, so the saved rows must agree with the board.
            assertEquals(free.contains(i), row(p.getKeyId()).isCanMove());
            // A locked piece sits on its spot, so its left margin equals its x coordinate.
            if (!free.contains(i)) assertEquals(p.getxCoord(), p.getlParam().leftMargin);
        }
        for (int i : free) place(pieces.get(i));
        // Four and a half seconds let the last snap's animation end and the win dialog appear
        // before the lookup.
        idle(4500);
        DialogWin win = fragment(game.get(), DialogWin.class);
        // No share button marks the first-launch layout of the win dialog.
        assertNull("first-launch layout", win.getView().findViewById(R.id.btnShare));
        win.getView().findViewById(R.id.btnNext).performClick();
        assertTrue(game.get().isFinishing());
        game.pause().stop().destroy();

        menu.restart().resume();
        // The difficulty dialog shows only after the menu comes back to the front, so the test
        // waits for it.
        await(() -> fragment(menu.get(), FirstLaunchDialog.class) != null);
        View chosen = fragment(menu.get(), FirstLaunchDialog.class).getView().findViewById(R.id.diff_btn_2);
        chosen.performClick();
        assertTrue(chosen.isSelected());
        // -1 as the default tells a missing key from a stored choice.
        assertEquals(2, prefs().getInt("difficulty", -1));
        fragment(menu.get(), FirstLaunchDialog.class).getView().findViewById(R.id.continueBtn).performClick();
        idle(100);
        menu.pause().stop().destroy();

        // A new menu as on a later launch; it must neither ask again nor open a level.
        ActivityController<PuzzleMenuActivity> later = start(PuzzleMenuActivity.class, null);
        idle(1000);
        assertNull(fragment(later.get(), FirstLaunchDialog.class));
        assertNull(shadowOf(later.get()).getNextStartedActivity());
    }
}
