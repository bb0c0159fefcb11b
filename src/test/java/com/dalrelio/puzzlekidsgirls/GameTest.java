package com.dalrelio.puzzlekidsgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrelio.puzzlekidsgirls.dialog.DialogRetry;
import com.dalrelio.puzzlekidsgirls.dialog.DialogWin;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.PuzzleRoomDatabase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataParser;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The game's jobs as the player meets them: play, continue, win and retry. The static helpers
 * here are shared by the other game tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {

    @Before
    public void setUp() throws Exception {
        freshInstall();
        // Past the first launch, so the level is cut as it is.
        prefs().edit().putInt("first_launch_state", 3).commit();
    }

    /** Leaves no database or settings behind for the next test. */
    @After
    public void tearDown() throws Exception {
        freshInstall();
    }

    @Test
    public void play() throws Exception {
        ActivityController<PuzzleGameActivity> game = open(2);
        PuzzleView view = view(game);
        ArrayList<PuzzlePiece> pieces = board(game);
        assertEquals(16, pieces.size()); // the default difficulty 1 cuts 4x4
        for (PuzzlePiece p : pieces) {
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
        await(() -> !row(p.getKeyId()).isCanMove());
        assertEquals(p.getxCoord(), row(p.getKeyId()).getLastLeftMargin());
    }

    @Test
    public void continueRebuildsTheSavedBoard() throws Exception {
        ActivityController<PuzzleGameActivity> game = open(2);
        ArrayList<PuzzlePiece> pieces = board(game);
        PuzzlePiece placed = pieces.get(0), moved = pieces.get(15);
        place(placed);
        drag(moved, 300 - moved.getLastLeftMargin(), 200 - moved.getLastTopMargin());
        await(() -> !row(placed.getKeyId()).isCanMove() && row(moved.getKeyId()).getLastLeftMargin() == 300);
        game.pause().stop().destroy();

        ArrayList<PuzzlePiece> again = board(open(2));
        assertEquals(16, again.size());
        PuzzlePiece p = again.get(0), m = again.get(15);
        assertFalse(p.isCanMove());
        assertEquals(placed.getxCoord(), p.getlParam().leftMargin);
        assertEquals(placed.getyCoord(), p.getlParam().topMargin);
        assertTrue(m.isCanMove());
        assertEquals(300, m.getlParam().leftMargin);
        assertEquals(200, m.getlParam().topMargin);
        assertEquals(pieces.get(7).getLastLeftMargin(), again.get(7).getlParam().leftMargin);
    }

    @Test
    public void winCelebratesThenTheMenuCountsTheLevel() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityController<PuzzleGameActivity> game = open(2);
        ArrayList<PuzzlePiece> pieces = board(game);
        MediaPlayer music = (MediaPlayer) field(MusicDefault.getInstance(app()), "player");
        assertTrue(music.isPlaying());
        for (PuzzlePiece p : pieces) place(p);
        // Each snap scales its piece; the last one's end finds the game done.
        idle(700);
        SoundPool sounds = (SoundPool) field(Sound.getInstance(app()), "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.win));
        assertTrue(((KonfettiView) game.get().findViewById(R.id.viewKonfetti)).isActive());
        List<Animation> scaled = shadowOf(pieces.get(3).getImageView()).getAnimations();
        assertEquals(2, scaled.size());
        assertTrue(scaled.get(1) instanceof ScaleAnimation);
        assertFalse(music.isPlaying());
        assertNull(dialog(game.get(), DialogWin.class));

        idle(3000);
        DialogWin win = dialog(game.get(), DialogWin.class);
        assertNotNull(win);
        win.getView().findViewById(R.id.btnNext).performClick();
        assertTrue(game.get().isFinishing());

        ActivityController<PuzzleMenuActivity> menu = Robolectric.buildActivity(PuzzleMenuActivity.class).setup();
        await(() -> findText(menu.get().getWindow().getDecorView(), "1/5"));
    }

    @Test
    public void specialLevelShowsTheDialogWhenItsAnimationLoops() {
        Settings.getInstance(app()).setDifficulty(0).saveSettings();
        ActivityController<PuzzleGameActivity> game = open(5);
        for (PuzzlePiece p : board(game)) place(p);
        await(() -> dialog(game.get(), DialogWin.class) != null);
        LottieAnimationView animation = game.get().findViewById(R.id.animationView);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertNotNull(animation.getComposition());
    }

    @Test
    public void retryAsksThenCutsANewBoard() throws Exception {
        Settings.getInstance(app()).setDifficulty(0).saveSettings();
        ActivityController<PuzzleGameActivity> game = open(3);
        ArrayList<PuzzlePiece> pieces = board(game);
        assertEquals(9, pieces.size());
        for (PuzzlePiece p : pieces) place(p);
        idle(4000);
        // Retry in the win dialog asks first; No keeps the finished board.
        dialog(game.get(), DialogWin.class).getView().findViewById(R.id.btnRetry).performClick();
        idle(100);
        dialog(game.get(), DialogRetry.class).getView().findViewById(R.id.btnNo).performClick();
        idle(100);
        assertSame(pieces, view(game).getPieces());
        assertTrue(view(game).isPuzzleDone());

        // The game's own retry button, Yes: a new board at the difficulty chosen meanwhile.
        Settings.getInstance(app()).setDifficulty(2).saveSettings();
        game.get().findViewById(R.id.buttonRetry).performClick();
        idle(100);
        dialog(game.get(), DialogRetry.class).getView().findViewById(R.id.btnYes).performClick();
        ArrayList<PuzzlePiece> fresh = board(game);
        assertEquals(25, fresh.size());
        for (PuzzlePiece p : fresh) assertTrue(p.isCanMove());
        for (PuzzlePiece p : pieces) assertNull(row(p.getKeyId()));
    }

    // ---- helpers shared by the game tests ----

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The app's singletons outlive a test in Robolectric's class loader; a fresh install has none.
     */
    public static void freshInstall() throws Exception {
        Object db = field(PuzzleRoomDatabase.class, "INSTANCE");
        if (db != null) ((PuzzleRoomDatabase) db).close();
        for (Class<?> c : new Class<?>[]{PuzzleRoomDatabase.class, Settings.class, Sound.class, MusicDefault.class}) {
            Field f = c.getDeclaredField(c == PuzzleRoomDatabase.class ? "INSTANCE" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    public static Object field(Object owner, String name) throws Exception {
        Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /**
     * Opens a level of the shipped data as the menu does.
     */
    public static ActivityController<PuzzleGameActivity> open(int levelId) {
        PuzzleLevel level = null;
        for (PuzzleLevel l : new DataParser(app()).getPuzzleData().getValue().getPuzzleLevels()) {
            if (l.getLevelId() == levelId) level = l;
        }
        Intent intent = new Intent(app(), PuzzleGameActivity.class).putExtra("puzzleLevel", level);
        return Robolectric.buildActivity(PuzzleGameActivity.class, intent).setup();
    }

    public static PuzzleView view(ActivityController<? extends AppCompatActivity> game) {
        return game.get().findViewById(R.id.puzzleView);
    }

    /**
     * Waits until the board is built from the saved pieces (they carry their Room ids).
     */
    public static ArrayList<PuzzlePiece> board(ActivityController<? extends AppCompatActivity> game) {
        PuzzleView view = view(game);
        await(() -> view.getPieces() != null && !view.getPieces().isEmpty()
                && view.getPieces().get(0).getKeyId() != 0);
        return view.getPieces();
    }

    /**
     * A finger drag of the piece by dx, dy, sent to its ImageView.
     */
    public static void drag(PuzzlePiece piece, int dx, int dy) {
        View v = piece.getImageView();
        float x = piece.getlParam().leftMargin + v.getWidth() / 2f;
        float y = piece.getlParam().topMargin + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] steps = {0, dx / 2, dx, dx}, stepsY = {0, dy / 2, dy, dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 16, actions[i], x + steps[i], y + stepsY[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags the piece onto its own spot.
     */
    public static void place(PuzzlePiece piece) {
        drag(piece, piece.getxCoord() - piece.getlParam().leftMargin, piece.getyCoord() - piece.getlParam().topMargin);
    }

    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    /**
     * The piece as Room holds it, read off the main thread like the app does; null when gone.
     */
    public static PuzzlePiece row(int keyId) {
        try {
            return DB.submit(() -> PuzzleRoomDatabase.getDatabase(app())
                    .puzzlePieceDao().getPuzzlePiece(keyId)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the main looper and the background work run until the condition holds (at most 10 s).
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle(20);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T dialog(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) return (T) f;
        }
        return null;
    }

    public static boolean findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
