package com.dalrelio.puzzlekidsgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.dalrelio.feature.billing.BillingDataSource;
import com.dalrelio.feature.billing.listener.BillingListener;
import com.dalrelio.puzzlekidsgirls.ads.InterstitialManager;
import com.dalrelio.puzzlekidsgirls.dialog.ChildModeDialog;
import com.dalrelio.puzzlekidsgirls.dialog.SettingsDialog;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.BaseAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.PuzzleRoomDatabase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Settings dialog (menu and game) and child mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingsTest {

    /** Screens the running test started; they are closed when it ends. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Rule
    public final TestRule process = process();

    /**
     * Each test as a new process of the app (the app's singletons outlive a Robolectric test),
     * the promo client on a closed local port, the first launch over. At the end the screens
     * close and Glide stops, so no late answer reaches the next test.
     */
    static TestRule process() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                dropSingletons();
                try (ServerSocket closed = new ServerSocket(0)) {
                    System.setProperty("promo.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
                }
                prefs().edit().putInt("first_launch_state", 3).commit();
            }

            @Override
            protected void after() {
                endScreens();
                dropSingletons();
                System.clearProperty("promo.baseUrl");
            }
        };
    }

    static void endScreens() {
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).close();
        started.clear();
        Glide.tearDown();
        idle();
    }

    private static void dropSingletons() {
        for (Class<?> c : new Class<?>[]{Settings.class, Sound.class, MusicDefault.class}) clear(c, "instance");
        clear(PuzzleRoomDatabase.class, "INSTANCE");
        clear(InterstitialManager.class, "singleton");
    }

    @Test
    public void settingsFromMenuSaveChoicesAndNextBoardUsesDifficulty() throws Exception {
        PuzzleMenuActivity menu = menu();
        menu.findViewById(R.id.buttonSettings).performClick();
        View v = shown(menu, SettingsDialog.class).requireView();
        LottieAnimationView sound = v.findViewById(R.id.soundSwitch);
        LottieAnimationView music = v.findViewById(R.id.musicSwitch);
        LottieAnimationView child = v.findViewById(R.id.childmodeSwitch);
        waitFor(() -> child.getComposition() != null && child.getFrame() == 29);
        assertEquals(0, sound.getFrame());
        assertTrue(v.findViewById(R.id.diff_btn_1).isSelected());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.diff_btn_0).getVisibility());

        sound.performClick();
        music.performClick();
        v.findViewById(R.id.diff_btn_3).performClick();
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("music", true));
        assertEquals(3, prefs().getInt("difficulty", 1));
        assertTrue(v.findViewById(R.id.diff_btn_3).isSelected());

        for (int id : new int[]{R.id.ppLink, R.id.siteLink}) {
            TextView link = v.findViewById(id);
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
            assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        }

        child.performClick();
        assertNotNull(shown(menu, ChildModeDialog.class));

        PuzzleView board = openPuzzleOfTheDay(menu).get().findViewById(R.id.puzzleView);
        waitFor(() -> board.getPieces() != null && board.getPieces().size() == 36);
    }

    @Test
    public void dialogInGameShowsSavedChildModeStateAndItsSwitchDoesNothing() throws Exception {
        prefs().edit().putBoolean("sound", false).putBoolean("childMode", true).putInt("difficulty", 0).commit();
        PuzzleGameActivity game = game();
        game.findViewById(R.id.buttonSettings).performClick();
        View v = shown(game, SettingsDialog.class).requireView();
        LottieAnimationView sound = v.findViewById(R.id.soundSwitch);
        waitFor(() -> sound.getComposition() != null && sound.getFrame() == 29);
        assertEquals(0, ((LottieAnimationView) v.findViewById(R.id.childmodeSwitch)).getFrame());
        assertEquals(View.VISIBLE, v.findViewById(R.id.diff_btn_0).getVisibility());
        assertTrue(v.findViewById(R.id.diff_btn_0).isSelected());

        v.findViewById(R.id.childmodeSwitch).performClick();
        assertNull(shown(game, ChildModeDialog.class));
    }

    @Test
    public void childModeBoughtTurnsAdsOffAndSurvivesRestart() throws Exception {
        PuzzleMenuActivity menu = menu();
        View banner = menu.findViewById(R.id.adView);
        menu.findViewById(R.id.buttonChildmode).performClick();
        View dialog = shown(menu, ChildModeDialog.class).requireView();
        View layout = LayoutInflater.from(menu).inflate(R.layout.dialog_childmode, null);
        assertEquals(price(layout), price(dialog));
        dialog.findViewById(R.id.childModeBtn).performClick();
        assertNull(shown(menu, ChildModeDialog.class));
        assertTrue(ShadowLog.getLogsForTag("BillingDataSource").get(0).msg.contains("INAPP childmode"));
        // The stand-in answers unpaid: nothing changes.
        assertFalse(Settings.getInstance(menu).isChildModeOn());
        assertTrue(MyApplication.getInstance().getShowAds());
        assertEquals(View.VISIBLE, banner.getVisibility());

        reportPurchase();
        assertTrue(prefs().getBoolean("childMode", false));
        assertFalse(MyApplication.getInstance().getShowAds());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.buttonChildmode).getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Restart: a new process reads the saved settings again, then the app starts.
        clear(Settings.class, "instance");
        MyApplication.getInstance().onCreate();
        PuzzleMenuActivity again = menu();
        assertFalse(MyApplication.getInstance().getShowAds());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.adView).getVisibility());
        again.findViewById(R.id.buttonSettings).performClick();
        assertEquals(View.VISIBLE, shown(again, SettingsDialog.class).requireView()
                .findViewById(R.id.diff_btn_0).getVisibility());
    }

    @Test
    public void purchaseReportedDuringGameHidesItsBanner() throws Exception {
        PuzzleGameActivity game = game();
        assertEquals(View.VISIBLE, game.findViewById(R.id.adView).getVisibility());
        reportPurchase();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.adView).getVisibility());
        assertTrue(prefs().getBoolean("childMode", false));
    }

    @Test
    public void purchaseDialogShowsThePriceBillingGives() {
        PuzzleMenuActivity menu = menu();
        ChildModeDialog.newInstance().setPrice("2,49 €").show(menu);
        assertEquals("2,49 €", price(shown(menu, ChildModeDialog.class).requireView()));
    }

    private static String price(View purchase) {
        return ((TextView) purchase.findViewById(R.id.priceTxt)).getText().toString();
    }

    static PuzzleMenuActivity menu() {
        return start(PuzzleMenuActivity.class, null).get();
    }

    static <A extends Activity> ActivityController<A> start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Only a test reports a purchase, to the listener the screen in front set on billing. */
    static void reportPurchase() throws Exception {
        Field f = BillingDataSource.class.getDeclaredField("billingListener");
        f.setAccessible(true);
        ((BillingListener) f.get(MyApplication.getInstance().getBilling()))
                .onPurchasesSuccess(false, Collections.singletonList("childmode"));
        idle();
    }

    /** Taps the puzzle-of-the-day tile and starts the game screen the menu asked for. */
    static ActivityController<PuzzleGameActivity> openPuzzleOfTheDay(PuzzleMenuActivity menu) throws Exception {
        tap(holder(menu.findViewById(R.id.rvMenu), item -> item.getMenuItemType() == MenuItemType.PUZZLE_DAY).itemView);
        Intent next = shadowOf(menu).getNextStartedActivity();
        return start(PuzzleGameActivity.class, next);
    }

    /** The tile of the first item that matches, scrolled into view. */
    static RecyclerView.ViewHolder holder(RecyclerView rv, Predicate<MenuItem> which) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        List<MenuItem> items = ((BaseAdapter) rv.getAdapter()).getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            if (!which.test(items.get(i))) continue;
            rv.scrollToPosition(i);
            int position = i;
            waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
            return rv.findViewHolderForAdapterPosition(position);
        }
        throw new AssertionError("no such tile");
    }

    /** A tile's tap plays its click animation before it acts. */
    static void tap(View tile) {
        tile.performClick();
        idleFor(1);
    }

    /** The game screen a player reaches from the start, through the menu. */
    static PuzzleGameActivity game() throws Exception {
        return openPuzzleOfTheDay(menu()).get();
    }

    /**
     * Drags every free piece of the built board onto its spot, then lets the last snap's
     * animation end, which is when the game sees the win.
     */
    static void solve(PuzzleGameActivity game) throws Exception {
        PuzzleView board = game.findViewById(R.id.puzzleView);
        waitFor(() -> board.getPieces() != null && !board.getPieces().isEmpty()
                && board.getPieces().get(0).getTag() != null);
        for (PuzzlePiece piece : new ArrayList<>(board.getPieces())) {
            if (!piece.isCanMove()) continue;
            float dx = piece.getxCoord() - piece.getlParam().leftMargin;
            float dy = piece.getyCoord() - piece.getlParam().topMargin;
            float x = 400 - dx / 2, y = 240 - dy / 2;
            touch(piece.getImageView(), MotionEvent.ACTION_DOWN, x, y);
            touch(piece.getImageView(), MotionEvent.ACTION_MOVE, x + dx, y + dy);
            touch(piece.getImageView(), MotionEvent.ACTION_UP, x + dx, y + dy);
        }
        idleFor(1);
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    static <T> T shown(AppCompatActivity activity, Class<T> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static void clear(Class<?> c, String field) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
