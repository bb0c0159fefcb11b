/*
 * Tests the level-selection menu as a player reaches it from launch. startApp() runs the splash
 * screen, then starts the menu with the intent the splash issued. list() waits until a fragment's
 * RecyclerView holds bound children, because its data comes from the Room database off the main
 * thread. Progress is set up by savePieces(), which writes a level's piece rows directly, and the
 * menu derives tile counts, progress bars, badges and locks from those rows. The small helpers
 * read views from the ViewHolder bound at a list position.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.app;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.holder;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.items;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.levelIds;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.onDb;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.pieces;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.startedLevel;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.types;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.dialog.SpecialPuzzleDialog;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.BaseFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.CategoryFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.CollectionsFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.MenuFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.PuzzleRoomDatabase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Menu, category, collections, puzzle of the day and the locked special level, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    /**
     * Levels 1 to 5 are fully placed, which fills the first category: it reads 5/5 in green with
     * frame 2. Level 6 has 1 of 4 pieces placed, so the second category stays 0/5 in blue with
     * frame 1, while the collections tile counts all 6 levels that have saved rows.
     */
    @Test
    public void menuShowsTilesAndArrowsScrollIt() throws Exception {
        for (int level = 1; level <= 5; level++) savePieces(level, 4, 4);
        savePieces(6, 1, 4);
        PuzzleMenuActivity menu = startApp();
        RecyclerView rv = list(menu, MenuFragment.class);

        // Tile order: puzzle of the day, collections, the two categories, then tools.
        assertEquals(Arrays.asList(MenuItemType.PUZZLE_DAY, MenuItemType.COLLECTIONS, MenuItemType.CATEGORY,
                MenuItemType.CATEGORY, MenuItemType.TOOLS), types(items(rv)));
        assertEquals("6", text(rv, 1, R.id.titleBottom));
        assertEquals("5/5", text(rv, 2, R.id.titleBottom));
        assertEquals(color(R.color.menuCategoryValueGreen), textColor(rv, 2));
        assertSame(app().getDrawable(R.drawable.frame_categories_2).getConstantState(), frame(rv, 2));
        assertEquals("0/5", text(rv, 3, R.id.titleBottom));
        assertEquals(color(R.color.menuCategoryValueBlue), textColor(rv, 3));
        assertSame(app().getDrawable(R.drawable.frame_categories_1).getConstantState(), frame(rv, 3));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());

        BaseFragment fragment = fragment(menu, MenuFragment.class);
        assertEquals(View.INVISIBLE, fragment.getLeftButton().getVisibility());
        assertEquals(View.VISIBLE, fragment.getRightButton().getVisibility());
        // Each arrow click scrolls and needs time to settle, hence the idle. The limit of 10
        // clicks ends the loop even if an arrow never hides.
        for (int i = 0; i < 10 && fragment.getRightButton().getVisibility() == View.VISIBLE; i++) {
            fragment.getRightButton().performClick();
            idle(1000);
        }
        assertEquals(View.INVISIBLE, fragment.getRightButton().getVisibility());
        assertEquals(View.VISIBLE, fragment.getLeftButton().getVisibility());
        // After scrolling fully right, the last completely visible tile is position 4, the tools
        // tile.
        assertEquals(4, fragment.getGridManager().findLastCompletelyVisibleItemPosition());
        for (int i = 0; i < 10 && fragment.getLeftButton().getVisibility() == View.VISIBLE; i++) {
            fragment.getLeftButton().performClick();
            idle(1000);
        }
        assertEquals(0, fragment.getGridManager().findFirstCompletelyVisibleItemPosition());
        assertEquals(View.VISIBLE, fragment.getRightButton().getVisibility());
    }

    @Test
    public void bannerHiddenInChildMode() throws Exception {
        // As MyApplication starts once child mode was bought.
        Settings.getInstance(app()).setChildModeOn(true).saveSettings();
        // The flag is set directly, as the application would do at start once the purchase is
        // known.
        MyApplication.getInstance().setShowAds(false);
        PuzzleMenuActivity menu = startApp();
        list(menu, MenuFragment.class);
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.adView).getVisibility());
    }

    /**
     * Level 1 is finished and level 2 has 2 of 4 pieces placed. Position 2 is the first category,
     * which lists levels 1 to 5.
     */
    @Test
    public void categoryListsLevelsAndHomeReturns() throws Exception {
        savePieces(1, 4, 4);
        savePieces(2, 2, 4);
        PuzzleMenuActivity menu = startApp();
        tap(list(menu, MenuFragment.class), 2);
        RecyclerView rv = list(menu, CategoryFragment.class);

        assertEquals(View.VISIBLE, menu.findViewById(R.id.collection_header).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.buttonHome).getVisibility());
        assertEquals("Cats", ((TextView) menu.findViewById(R.id.collectionHeaderText)).getText().toString());
        assertTrue(fragment(menu, MenuFragment.class).isHidden());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), levelIds(items(rv)));
        assertEquals(Arrays.asList("Kitten", "Sleepy cat", "Cat in the garden", "Ginger cat"),
                Arrays.asList(text(rv, 0, R.id.titleTop), text(rv, 1, R.id.titleTop),
                        text(rv, 2, R.id.titleTop), text(rv, 3, R.id.titleTop)));
        // A finished level shows its badge and hides the progress bar. A partly placed level shows
        // progress 2 of a maximum of 4.
        assertEquals(View.VISIBLE, view(rv, 0, R.id.badgeFinished).getVisibility());
        assertEquals(View.GONE, view(rv, 0, R.id.progressRoot).getVisibility());
        assertEquals(View.VISIBLE, view(rv, 1, R.id.progressRoot).getVisibility());
        ProgressBar bar = (ProgressBar) view(rv, 1, R.id.progressBar);
        assertEquals(2, bar.getProgress());
        assertEquals(4, bar.getMax());
        assertEquals(View.GONE, view(rv, 1, R.id.badgeRewarded).getVisibility());
        assertEquals(View.VISIBLE, view(rv, 3, R.id.badgeRewarded).getVisibility());
        // The fifth, special level stays closed while the other four are not all finished.
        assertTrue(items(rv).get(4).isClosed());
        // All five tiles fit, so both arrows hide.
        BaseFragment category = fragment(menu, CategoryFragment.class);
        assertEquals(View.INVISIBLE, category.getLeftButton().getVisibility());
        assertEquals(View.INVISIBLE, category.getRightButton().getVisibility());

        // Home removes the category fragment and shows the menu fragment again, hiding the header
        // and the home button.
        menu.findViewById(R.id.buttonHome).performClick();
        idle();
        assertNull(fragment(menu, CategoryFragment.class));
        assertFalse(fragment(menu, MenuFragment.class).isHidden());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.collection_header).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.buttonHome).getVisibility());
    }

    /**
     * With levels 1 to 4 finished, the special fifth tile opens, and tapping it starts level 5.
     */
    @Test
    public void specialOpensForGoodOnceOthersFinished() throws Exception {
        for (int level = 1; level <= 4; level++) savePieces(level, 4, 4);
        PuzzleMenuActivity menu = startApp();
        tap(list(menu, MenuFragment.class), 2);
        RecyclerView rv = list(menu, CategoryFragment.class);
        assertFalse(items(rv).get(4).isClosed());
        tap(rv, 4);
        assertEquals(5, startedLevel(menu));

        // A retried level no longer counts as finished, yet the special level stays open.
        onDb(() -> PuzzleRoomDatabase.getDatabase(app()).puzzlePieceDao().deletePuzzlePieces(2));
        menu = startApp();
        tap(list(menu, MenuFragment.class), 2);
        rv = list(menu, CategoryFragment.class);
        assertFalse(items(rv).get(4).isClosed());
    }

    /**
     * No rows are saved here. The second category's fifth tile is level 10, which is locked.
     */
    @Test
    public void lockedSpecialShowsDialog() throws Exception {
        ActivityController<PuzzleMenuActivity> screen = start(PuzzleMenuActivity.class, null);
        PuzzleMenuActivity menu = screen.get();
        tap(list(menu, MenuFragment.class), 3);
        RecyclerView rv = list(menu, CategoryFragment.class);
        assertEquals(10, ((PuzzleLevel) items(rv).get(4).getItem()).getLevelId());

        // Both OK and Close must dismiss the dialog registered under the tag "FileUtil", and
        // neither starts an activity.
        for (int button : new int[]{R.id.btnOk, R.id.btnClose}) {
            tap(rv, 4);
            DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("FileUtil");
            assertNotNull("special-puzzle dialog not shown", dialog);
            assertTrue(dialog.getDialog().isShowing());
            dialog.getDialog().findViewById(button).performClick();
            idle();
            assertNull(menu.getSupportFragmentManager().findFragmentByTag("FileUtil"));
        }
        assertNull(shadowOf(menu).getNextStartedActivity());

        // The dialog comes back when the screen is recreated, as on turning the device.
        tap(rv, 4);
        assertNotNull(fragment(screen.recreate().get(), SpecialPuzzleDialog.class));
    }

    /**
     * Level 7 has 1 placed, level 2 has 0 and level 5 has 4, saved in that order. Collections
     * lists every level with rows, even one with 0 placed, sorted by id, and shows level 5 with
     * the short special type.
     */
    @Test
    public void collectionsListStartedLevelsAndBackReturns() throws Exception {
        savePieces(7, 1, 4);
        savePieces(2, 0, 4);
        savePieces(5, 4, 4);
        PuzzleMenuActivity menu = startApp();
        tap(list(menu, MenuFragment.class), 1);
        RecyclerView rv = list(menu, CollectionsFragment.class);

        assertEquals("My collection", ((TextView) menu.findViewById(R.id.collectionHeaderText)).getText().toString());
        assertEquals(Arrays.asList(2, 5, 7), levelIds(items(rv)));
        assertEquals(Arrays.asList(MenuItemType.PUZZLE_DEFAULT, MenuItemType.PUZZLE_SPECIAL_SHORT,
                MenuItemType.PUZZLE_DEFAULT), types(items(rv)));
        // Position 2 of the sorted list is level 7.
        tap(rv, 2);
        assertEquals(7, startedLevel(menu));

        // The first Back pops the collections fragment. The second Back, on the bare menu,
        // finishes the activity.
        menu.onBackPressed();
        idle();
        assertNull(fragment(menu, CollectionsFragment.class));
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.collection_header).getVisibility());
        // On the bare menu Back closes the screen and leaves the menu in it.
        menu.onBackPressed();
        idle();
        assertTrue(menu.isFinishing());
        assertNotNull(fragment(menu, MenuFragment.class));
    }

    /**
     * Levels 1, 2 and 6 have rows, and with this progress the day's pick must be 3, 7 or 8. A
     * second launch must offer the same level.
     */
    @Test
    public void puzzleOfTheDayOpensItsLevelAndStaysForTheDay() throws Exception {
        savePieces(1, 4, 4);
        savePieces(2, 1, 4);
        savePieces(6, 1, 4);
        PuzzleMenuActivity menu = startApp();
        RecyclerView rv = list(menu, MenuFragment.class);
        int day = ((PuzzleLevel) items(rv).get(0).getItem()).getLevelId();
        assertTrue("day level " + day, Arrays.asList(3, 7, 8).contains(day));
        tap(rv, 0);
        assertEquals(day, startedLevel(menu));

        rv = list(startApp(), MenuFragment.class);
        assertEquals(day, ((PuzzleLevel) items(rv).get(0).getItem()).getLevelId());
    }

    /** Runs the app from its launcher activity to the menu the splash opens. */
    private PuzzleMenuActivity startApp() {
        // 2100 ms lets the splash's delayed start come due before its started intent is read.
        SplashActivity splash = start(SplashActivity.class, null).get();
        idle(2100);
        return start(PuzzleMenuActivity.class, shadowOf(splash).getNextStartedActivity()).get();
    }

    /** The fragment's list once its data arrived from Room (queried off the main thread). */
    private RecyclerView list(PuzzleMenuActivity menu, Class<? extends BaseFragment> type) {
        // The condition checks for a fragment, its list, an adapter and at least one laid-out
        // child, in that order. Each step guards the next, so a missing piece returns false and
        // the poll goes on.
        await(() -> {
            BaseFragment fragment = fragment(menu, type);
            return fragment != null && fragment.getRvMenu() != null && fragment.getRvMenu().getAdapter() != null
                    && fragment.getRvMenu().getChildCount() > 0;
        });
        return fragment(menu, type).getRvMenu();
    }

    /**
     * Taps the item view bound at the position through the shared tap helper.
     */
    private void tap(RecyclerView rv, int position) {
        AppTestSupport.tap(holder(rv, position).itemView);
    }

    private View view(RecyclerView rv, int position, int id) {
        return holder(rv, position).itemView.findViewById(id);
    }

    private String text(RecyclerView rv, int position, int id) {
        return ((TextView) view(rv, position, id)).getText().toString();
    }

    private int textColor(RecyclerView rv, int position) {
        return ((TextView) view(rv, position, R.id.titleBottom)).getCurrentTextColor();
    }

    /**
     * Drawables loaded at different times are different objects, so they are compared by their
     * shared constant state.
     */
    private Object frame(RecyclerView rv, int position) {
        return ((ImageView) view(rv, position, R.id.framePuzzleItem)).getDrawable().getConstantState();
    }

    private int color(int id) {
        return app().getColor(id);
    }

    /** Saves a level's pieces as a game leaves them: the first `placed` locked on their spot. */
    private void savePieces(int level, int placed, int total) {
        // Writes on the database thread through onDb, as Room forbids main-thread writes. pieces()
        // builds total rows for the level, with the first placed of them locked on their spot.
        onDb(() -> PuzzleRoomDatabase.getDatabase(app()).puzzlePieceDao().addAllPuzzlePieces(pieces(level, placed, total)));
    }
}
