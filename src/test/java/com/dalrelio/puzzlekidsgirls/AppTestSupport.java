package com.dalrelio.puzzlekidsgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrelio.feature.billing.listener.BillingListener;
import com.dalrelio.puzzlekidsgirls.ads.InterstitialManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.BaseAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.PuzzleRoomDatabase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataParser;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The plumbing all Robolectric tests share: each test class takes the rule {@link #newProcess()}
 * and reaches screens, boards, dialogs and saved pieces through the helpers here. Public because
 * the tests of the ui, levelselection and mvvm packages use it too.
 */
public final class AppTestSupport {

    /** Screens the running test started; they are closed when it ends. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppTestSupport() {
    }

    /** The rule of every test class: {@code @Rule public final TestRule process = newProcess();} */
    public static NewProcess newProcess() {
        return new NewProcess();
    }

    /**
     * Each test as a new process of the app: its singletons outlive a Robolectric test (prefs and
     * files do not), so they are dropped before and after it, and the promo client asks a closed
     * local port. At the end the screens close, their queued saves finish and Glide stops, so no
     * late answer reaches the next test; the next test's application is created before its rule
     * runs, so the drop at the end is what it starts from.
     */
    public static final class NewProcess extends ExternalResource {

        private boolean firstLaunchOver;

        /** State 3: level 1 was won and its dialog shown, so no screen opens a level by itself. */
        public NewProcess pastFirstLaunch() {
            firstLaunchOver = true;
            return this;
        }

        @Override
        protected void before() throws Throwable {
            dropSingletons();
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("promo.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
            }
            if (firstLaunchOver) prefs().edit().putInt("first_launch_state", 3).commit();
        }

        @Override
        protected void after() {
            endScreens();
            finishWrites();
            dropSingletons();
            System.clearProperty("promo.baseUrl");
        }
    }

    /** Closes the screens the test started and stops Glide. */
    public static void endScreens() {
        // Each is dropped before it closes, so one that fails to close fails only its own test.
        while (!started.isEmpty()) started.remove(started.size() - 1).close();
        Glide.tearDown();
        idle();
    }

    /**
     * Waits for the saves the app queued on AsyncTask's serial executor. Left to run after the
     * database closed, they reopen it and wait on its lock, holding up the next test's saves.
     */
    private static void finishWrites() {
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        try {
            queued.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError("saves still queued", e);
        }
    }

    /** Room's database, settings, sound, music, interstitials and the ads stand-in's state. */
    private static void dropSingletons() {
        Object db = field(PuzzleRoomDatabase.class, "INSTANCE");
        if (db != null) ((PuzzleRoomDatabase) db).close();
        setField(PuzzleRoomDatabase.class, "INSTANCE", null);
        for (Class<?> c : new Class<?>[]{Settings.class, Sound.class, MusicDefault.class}) setField(c, "instance", null);
        setField(InterstitialManager.class, "singleton", null);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        setField(MobileAds.class, "initializationStatus", null);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** A field's value, declared by the owner's class or one above it; a Class owner for a static field. */
    public static Object field(Object owner, String name) {
        try {
            return declared(owner, name).get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setField(Object owner, String name, Object value) {
        try {
            declared(owner, name).set(owner instanceof Class ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field declared(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equals(name)) continue;
                f.setAccessible(true);
                return f;
            }
        }
        throw new NoSuchFieldException(name);
    }

    // ---- screens ----

    public static <A extends Activity> ActivityController<A> start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    public static PuzzleMenuActivity menu() {
        return start(PuzzleMenuActivity.class, null).get();
    }

    /** Opens a level of the shipped data as the menu does. */
    public static ActivityController<PuzzleGameActivity> open(int levelId) {
        PuzzleLevel level = null;
        for (PuzzleLevel l : new DataParser(app()).getPuzzleData().getValue().getPuzzleLevels()) {
            if (l.getLevelId() == levelId) level = l;
        }
        Intent intent = new Intent(app(), PuzzleGameActivity.class).putExtra("puzzleLevel", level);
        return start(PuzzleGameActivity.class, intent);
    }

    /** Taps the puzzle-of-the-day tile and starts the game screen the menu asked for. */
    public static ActivityController<PuzzleGameActivity> openPuzzleOfTheDay(PuzzleMenuActivity menu) {
        tap(holder(menu.findViewById(R.id.rvMenu), item -> item.getMenuItemType() == MenuItemType.PUZZLE_DAY).itemView);
        Intent next = shadowOf(menu).getNextStartedActivity();
        return start(PuzzleGameActivity.class, next);
    }

    /** The game screen a player reaches from the start, through the menu. */
    public static PuzzleGameActivity game() {
        return openPuzzleOfTheDay(menu()).get();
    }

    /** The level of the game screen the menu asked for last. */
    public static int startedLevel(Activity menu) {
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertNotNull("no level opened", intent);
        assertEquals(PuzzleGameActivity.class.getName(), intent.getComponent().getClassName());
        return ((PuzzleLevel) intent.getSerializableExtra("puzzleLevel")).getLevelId();
    }

    /**
     * The fragment of that type the screen holds once its pending work ran, or null. A dialog
     * fragment counts while its dialog shows; one held with its dialog hidden fails the test.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!type.isInstance(f)) continue;
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                assertTrue(type.getSimpleName() + " held but not shown", dialog != null && dialog.isShowing());
            }
            return type.cast(f);
        }
        return null;
    }

    // ---- menu tiles ----

    public static List<MenuItem> items(RecyclerView rv) {
        return ((BaseAdapter) rv.getAdapter()).getMenuItems();
    }

    public static List<MenuItemType> types(List<MenuItem> items) {
        List<MenuItemType> types = new ArrayList<>();
        for (MenuItem item : items) types.add(item.getMenuItemType());
        return types;
    }

    public static List<Integer> levelIds(List<MenuItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (MenuItem item : items) ids.add(((PuzzleLevel) item.getItem()).getLevelId());
        return ids;
    }

    /** The tile at the position, scrolled into view. */
    public static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** The tile of the first item that matches, scrolled into view. */
    public static RecyclerView.ViewHolder holder(RecyclerView rv, Predicate<MenuItem> which) {
        await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        List<MenuItem> items = items(rv);
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) return holder(rv, i);
        }
        throw new AssertionError("no such tile");
    }

    /** A tile's tap plays its click animation before it acts. */
    public static void tap(View tile) {
        tile.performClick();
        idle(1000);
    }

    // ---- the board ----

    public static PuzzleView view(Activity game) {
        return game.findViewById(R.id.puzzleView);
    }

    /** Waits until the board is built from the saved pieces (they carry their Room ids). */
    public static ArrayList<PuzzlePiece> board(Activity game) {
        PuzzleView view = view(game);
        await(() -> view.getPieces() != null && !view.getPieces().isEmpty()
                && view.getPieces().get(0).getKeyId() != 0);
        return view.getPieces();
    }

    /** A finger drag of the piece by dx, dy, sent to its ImageView. */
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
        idle();
    }

    /** Drags the piece onto its own spot. */
    public static void place(PuzzlePiece piece) {
        drag(piece, piece.getxCoord() - piece.getlParam().leftMargin, piece.getyCoord() - piece.getlParam().topMargin);
    }

    /**
     * Drags every free piece of the built board onto its spot, then lets the last snap's
     * animation end, which is when the game sees the win.
     */
    public static void solve(Activity game) {
        for (PuzzlePiece piece : new ArrayList<>(board(game))) {
            if (piece.isCanMove()) place(piece);
        }
        idle(1000);
    }

    // ---- saved pieces ----

    /** A level's pieces as the game saves them, the first `placed` locked on their spot. */
    public static ArrayList<PuzzlePiece> pieces(int level, int placed, int total) {
        ArrayList<PuzzlePiece> pieces = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            PuzzlePiece piece = new PuzzlePiece();
            piece.setPieceLevel(level);
            piece.setLocalId(i);
            piece.setCanMove(i >= placed);
            pieces.add(piece);
        }
        return pieces;
    }

    /** The piece as Room holds it, read off the main thread like the app does; null when gone. */
    public static PuzzlePiece row(int keyId) {
        return onDb(() -> PuzzleRoomDatabase.getDatabase(app()).puzzlePieceDao().getPuzzlePiece(keyId));
    }

    public static void onDb(Runnable work) {
        onDb(Executors.callable(work));
    }

    /** Room refuses the main thread, so database work runs on a thread of its own. */
    public static <T> T onDb(Callable<T> work) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    // ---- billing, sound and music ----

    /** Only a test reports a purchase, to the listener the screen in front set on billing. */
    public static void reportPurchase() {
        ((BillingListener) field(MyApplication.getInstance().getBilling(), "billingListener"))
                .onPurchasesSuccess(false, Collections.singletonList("childmode"));
        idle();
    }

    /** Lets the shadow player open the music track, a minute long. */
    public static void musicTrack() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app().getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The one player of the music stand-in. */
    public static MediaPlayer music() {
        return (MediaPlayer) field(MusicDefault.getInstance(app()), "player");
    }

    public static ShadowSoundPool effects() {
        return shadowOf((SoundPool) field(Sound.getInstance(app()), "soundPool"));
    }

    // ---- time ----

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper and the background work run until the condition holds (at most 6 s). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            idle(20);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
