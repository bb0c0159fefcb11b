/*
 * Robolectric tests that drive the puzzle game screen through AppTestSupport helpers. open(n)
 * starts the game for level n, board() returns its pieces, place() and drag() move a piece, and
 * row() reads that piece's saved database row by key. Saved rows are written off the main thread,
 * so await() polls until they show a change, and the timed idle() calls let delayed work such as
 * the win dialog come due. Each test starts from a fresh state past the first launch, on one fixed
 * landscape screen size, so scatter and board positions are measured against known view bounds.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.app;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.board;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.drag;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.effects;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.music;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.musicTrack;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.open;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.place;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.row;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrelio.puzzlekidsgirls.dialog.DialogRetry;
import com.dalrelio.puzzlekidsgirls.dialog.DialogWin;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The game's jobs as the player meets them: play, continue, win and retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {

    /** Past the first launch, so the level is cut as it is. */
    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    /**
     * A new level-2 board must scatter every piece beside the board, movable and mirrored in a
     * saved row. Placing one piece must then lock it on its target and update its row.
     */
    @Test
    public void play() throws Exception {
        ActivityController<PuzzleGameActivity> game = open(2);
        PuzzleView view = view(game.get());
        ArrayList<PuzzlePiece> pieces = board(game.get());
        assertEquals(16, pieces.size()); // the default difficulty 1 cuts 4x4
        for (PuzzlePiece p : pieces) {
            // The piece centre is its left margin plus half its width. For example, a margin of 10
            // and a width of 100 give 60, which must lie left of the view's left edge or right of
            // its right edge.
            int centre = p.getLastLeftMargin() + p.pieceWidth / 2;
            assertTrue("scattered beside the board", centre < view.getLeft() || centre > view.getRight());
            assertTrue(p.isCanMove());
            PuzzlePiece row = row(p.getKeyId());
            assertEquals(2, row.getPieceLevel());
            assertEquals(p.getLastLeftMargin(), row.getLastLeftMargin());
        }
        PuzzlePiece p = pieces.get(5);
        place(p);
        assertFalse(p.isCanMove());
        assertEquals(p.getxCoord(), p.getlParam().leftMargin);
        assertEquals(p.getyCoord(), p.getlParam().topMargin);
        // The row is written asynchronously, so the test polls until the saved row shows the piece
        // locked before it compares the saved margin.
        await(() -> !row(p.getKeyId()).isCanMove());
        assertEquals(p.getxCoord(), row(p.getKeyId()).getLastLeftMargin());
    }

    /**
     * One piece is placed and one is dragged to (300, 200), then the activity is destroyed.
     * Reopening level 2 must rebuild the same board, in the same order, from the saved rows.
     */
    @Test
    public void continueRebuildsTheSavedBoard() throws Exception {
        ActivityController<PuzzleGameActivity> game = open(2);
        ArrayList<PuzzlePiece> pieces = board(game.get());
        PuzzlePiece placed = pieces.get(0), moved = pieces.get(15);
        place(placed);
        // The offsets are the distance from the current margins, so the piece ends at exactly left
        // 300 and top 200.
        drag(moved, 300 - moved.getLastLeftMargin(), 200 - moved.getLastTopMargin());
        // Both writes must land before the activity is destroyed, or the reopened board could read
        // rows that are behind.
        await(() -> !row(placed.getKeyId()).isCanMove() && row(moved.getKeyId()).getLastLeftMargin() == 300);
        game.pause().stop().destroy();

        ArrayList<PuzzlePiece> again = board(open(2).get());
        assertEquals(16, again.size());
        PuzzlePiece p = again.get(0), m = again.get(15);
        assertFalse(p.isCanMove());
        assertEquals(placed.getxCoord(), p.getlParam().leftMargin);
        assertEquals(placed.getyCoord(), p.getlParam().topMargin);
        assertTrue(m.isCanMove());
        assertEquals(300, m.getlParam().leftMargin);
        assertEquals(200, m.getlParam().topMargin);
        // An untouched piece keeps its scattered margin as well, so reopening restores positions
        // and does not scatter again.
        assertEquals(pieces.get(7).getLastLeftMargin(), again.get(7).getlParam().leftMargin);
    }

    @Test
    public void winCelebratesThenTheMenuCountsTheLevel() throws Exception {
        // This runs before the game opens, so that music() below finds a playing player.
        musicTrack();
        ActivityController<PuzzleGameActivity> game = open(2);
        ArrayList<PuzzlePiece> pieces = board(game.get());
        MediaPlayer music = music();
        assertTrue(music.isPlaying());
        for (PuzzlePiece p : pieces) place(p);
        // Each snap scales its piece; the last one's end finds the game done.
        idle(700);
        assertTrue(effects().wasResourcePlayed(R.raw.win));
        assertTrue(((KonfettiView) game.get().findViewById(R.id.viewKonfetti)).isActive());
        // Piece 3's image view records its animations, and the second is the snap's scale.
        List<Animation> scaled = shadowOf(pieces.get(3).getImageView()).getAnimations();
        assertEquals(2, scaled.size());
        assertTrue(scaled.get(1) instanceof ScaleAnimation);
        // At 700 ms the music has already stopped, but the win dialog is not up yet.
        assertFalse(music.isPlaying());
        assertNull(fragment(game.get(), DialogWin.class));

        // A further 3000 ms brings the win dialog, and its Next button finishes the game screen.
        idle(3000);
        DialogWin win = fragment(game.get(), DialogWin.class);
        assertNotNull(win);
        win.getView().findViewById(R.id.btnNext).performClick();
        assertTrue(game.get().isFinishing());

        ActivityController<PuzzleMenuActivity> menu = start(PuzzleMenuActivity.class, null);
        // A menu started afresh counts the won level, so its category reads 1/5. The search polls
        // because the menu loads its data asynchronously.
        await(() -> findText(menu.get().getWindow().getDecorView(), "1/5"));
    }

    @Test
    public void specialLevelShowsTheDialogWhenItsAnimationLoops() {
        // Difficulty 0 cuts a 3x3 board, as the retry test counts, which keeps the solve short.
        Settings.getInstance(app()).setDifficulty(0).saveSettings();
        ActivityController<PuzzleGameActivity> game = open(5);
        for (PuzzlePiece p : board(game.get())) place(p);
        await(() -> fragment(game.get(), DialogWin.class) != null);
        LottieAnimationView animation = game.get().findViewById(R.id.animationView);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertNotNull(animation.getComposition());
        // Recreated, as on turning the device, the win popup shows again.
        assertNotNull(fragment(game.recreate().get(), DialogWin.class));
    }

    @Test
    public void retryAsksThenCutsANewBoard() throws Exception {
        Settings.getInstance(app()).setDifficulty(0).saveSettings();
        ActivityController<PuzzleGameActivity> game = open(3);
        ArrayList<PuzzlePiece> pieces = board(game.get());
        assertEquals(9, pieces.size());
        for (PuzzlePiece p : pieces) place(p);
        // 4000 ms passes the 3700 ms the win test needed before its dialog showed.
        idle(4000);
        // Retry in the win dialog asks first; No keeps the finished board.
        fragment(game.get(), DialogWin.class).getView().findViewById(R.id.btnRetry).performClick();
        idle(100);
        fragment(game.get(), DialogRetry.class).getView().findViewById(R.id.btnNo).performClick();
        idle(100);
        // No leaves the very same list object in the view, not a rebuilt copy.
        assertSame(pieces, view(game.get()).getPieces());
        assertTrue(view(game.get()).isPuzzleDone());

        // The game's own retry button, Yes: a new board at the difficulty chosen meanwhile.
        Settings.getInstance(app()).setDifficulty(2).saveSettings();
        game.get().findViewById(R.id.buttonRetry).performClick();
        idle(100);
        fragment(game.get(), DialogRetry.class).getView().findViewById(R.id.btnYes).performClick();
        ArrayList<PuzzlePiece> fresh = board(game.get());
        // Difficulty 2 cuts 5x5, which is 25 pieces. Across these tests the side is the difficulty
        // plus 3: 0 gives 9 pieces, 1 gives 16 and 3 gives 36.
        assertEquals(25, fresh.size());
        for (PuzzlePiece p : fresh) assertTrue(p.isCanMove());
        // The old board's rows are deleted, so looking up each old key finds nothing.
        for (PuzzlePiece p : pieces) assertNull(row(p.getKeyId()));
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string.
     * contentEquals compares the CharSequence, so styled text still matches, and the search stops
     * at the first hit.
     */
    private static boolean findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
