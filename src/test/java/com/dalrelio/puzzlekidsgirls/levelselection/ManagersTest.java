/*
 * Tests the level-selection managers as plain objects over the app's shipped puzzle and category
 * data. These cover category counts of finished levels, placed-piece progress per level, when a
 * category's special level opens, and how the puzzle of the day is drawn and kept. They also cover
 * how the menu and category lists are built from a DataResponse. Small helpers build each manager
 * from the shared data with the given finished or started levels. The day and special managers
 * keep state outside the instance, so later calls see earlier saves.
 */
package com.dalrelio.puzzlekidsgirls.levelselection;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.app;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.levelIds;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.pieces;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.types;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.AdapterDataManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.ProgressManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleCategoryManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleDayManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleSpecialManager;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataParser;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the level-selection screens rest on, over the shipped data: cats are levels 1-5
 * (4 rewarded, 5 special), flowers 6-10 (9 rewarded, 10 special).
 */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    @Rule
    public final TestRule process = newProcess();

    /**
     * JUnit creates a new test object for each test method, so the piece lists set on this data in
     * one test never reach another.
     */
    private final DataResponse data = shippedData();

    @Test
    public void categoryValueCountsFinishedLevelsOfItsCategoryOnly() {
        PuzzleCategoryManager manager = new PuzzleCategoryManager()
                .setPuzzleLevels(data.getPuzzleLevels())
                .setFinishLevels(ids(1, 2, 6));
        // Category 0 of the shipped data is cats, and category 1 is flowers.
        PuzzleCategoryManager.CategoryValue cats = manager.getFinalValue(data.getCategories().get(0));
        PuzzleCategoryManager.CategoryValue flowers = manager.getFinalValue(data.getCategories().get(1));
        // With levels 1, 2 and 6 finished, cats count 2 of 5 (levels 1 and 2) and flowers count 1
        // of 5 (level 6).
        assertEquals(Arrays.asList(2, 5, 1, 5), Arrays.asList(cats.getCurrentValue(), cats.getMaxValue(),
                flowers.getCurrentValue(), flowers.getMaxValue()));
    }

    @Test
    public void progressCountsPlacedPiecesOfItsLevelOnly() {
        // Pieces for levels 2 and 3. As the checks below show, level 2 has 3 of its 4 pieces
        // placed and level 3 has all of its pieces placed.
        ArrayList<PuzzlePiece> pieces = pieces(2, 3, 4);
        pieces.addAll(pieces(3, 2, 2));
        ProgressManager.ProgressValue started = new ProgressManager().setPuzzlePieces(pieces).setCurrentLevel(2).getFinalValue();
        assertEquals(3, started.getCurrentValue());
        assertEquals(4, started.getMaxValue());
        assertFalse(started.isFinished());
        assertTrue(new ProgressManager().setPuzzlePieces(pieces).setCurrentLevel(3).getFinalValue().isFinished());
        // Level 4 has no pieces, and a count of 0 of 0 does not count as finished.
        assertFalse("a level never started is not finished",
                new ProgressManager().setPuzzlePieces(pieces).setCurrentLevel(4).getFinalValue().isFinished());
    }

    @Test
    public void specialWaitsForAllOtherLevelsOfItsCategoryAndStaysOpen() {
        // Every cats level but rewarded 4 is finished, and finished flowers levels do not stand in
        // for it.
        assertFalse("rewarded level 4 not finished", special("cats", ids(1, 2, 3, 6, 7, 8, 9)).isCategoryLevelsFinish());
        // Levels 1 to 4 are all the cats levels other than special level 5.
        assertTrue(special("cats", ids(1, 2, 3, 4)).isCategoryLevelsFinish());
        // Flowers waits for 6 to 9, none of which are finished here.
        assertFalse(special("flowers", ids(1, 2, 3, 4)).isCategoryLevelsFinish());

        // A manager with no finished levels saves level 5 as open. A fresh manager still sees it
        // open below, so the state lives outside the instance.
        special("cats", ids()).saveState(5);
        assertTrue(special("cats", ids()).isPuzzleSpecialAlreadyOpen(5));
        assertFalse(special("flowers", ids()).isPuzzleSpecialAlreadyOpen(10));
    }

    @Test
    public void puzzleOfTheDaySkipsSpecialRewardedAndStartedLevelsAndKeepsItForADay() {
        // Of the levels neither special nor rewarded (1, 2, 3, 6, 7, 8) only 8 is not started.
        assertEquals(8, day(ids(1, 2, 3, 6, 7)).getLevelId());
        // Within the day the same level, even once started.
        assertEquals(8, day(ids(1, 2, 3, 6, 7, 8)).getLevelId());

        // One day is 86,400,000 ms. Setting the last check that far back makes the next call draw
        // a new level.
        long dayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putLong("last_checked_millis", dayAgo).apply();
        // Of the ordinary levels only 3 is unstarted, so it is drawn.
        assertEquals(3, day(ids(1, 2, 6, 7, 8)).getLevelId());

        // A day on with every ordinary level started: none is left to draw, the saved one stays.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putLong("last_checked_millis", dayAgo).apply();
        assertEquals(3, day(ids(1, 2, 3, 6, 7, 8)).getLevelId());
    }

    @Test
    public void menuItemsCountStartedLevelsOnceAndShowTheLastStarted() {
        // Level 7 appears twice, and levels 7 and 2 are the two started levels.
        ArrayList<PuzzlePiece> pieces = pieces(7, 0, 2);
        pieces.addAll(pieces(2, 2, 2));
        pieces.addAll(pieces(7, 0, 1));
        data.setPuzzlePieces(pieces);
        AdapterDataManager manager = new AdapterDataManager();
        List<MenuItem> items = manager.generateMenuItems(data);
        assertEquals(Arrays.asList(MenuItemType.PUZZLE_DAY, MenuItemType.COLLECTIONS, MenuItemType.CATEGORY,
                MenuItemType.CATEGORY, MenuItemType.TOOLS), types(items));
        // The collections item counts started levels once each, so level 7 appearing twice still
        // gives "2".
        assertEquals("2", items.get(1).getValue());
        assertEquals(2, ((PuzzleLevel) items.get(1).getItem()).getLevelId());
        // Item 2 is the cats category, and level 2 is the only one of its levels that counts here.
        assertEquals(1, manager.getValueForCategory((Category) items.get(2).getItem()).getCurrentValue());

        data.setPuzzlePieces(new ArrayList<>());
        items = new AdapterDataManager().generateMenuItems(data);
        assertEquals("0", items.get(1).getValue());
        assertEquals("no level started, an empty one", 0, ((PuzzleLevel) items.get(1).getItem()).getLevelId());

        data.setPuzzlePieces(pieces);
        // Without puzzles, the day and collections items are dropped, leaving the two categories
        // and tools.
        data.setPuzzles(null);
        assertEquals(Arrays.asList(MenuItemType.CATEGORY, MenuItemType.CATEGORY, MenuItemType.TOOLS),
                types(new AdapterDataManager().generateMenuItems(data)));
    }

    @Test
    public void categoryItemsSortedByOrderAndTypedRewardedBeforeSpecial() {
        // Category a has levels 11 (order 3), 12 (order 1, special), 13 (order 2, special and
        // rewarded) and 14 (order 2). Level 15 in category b must not appear.
        DataResponse response = new Gson().fromJson("{\"puzzles\":["
                + "{\"levelId\":11,\"category\":\"a\",\"order\":3},"
                + "{\"levelId\":12,\"category\":\"a\",\"order\":1,\"special\":true},"
                + "{\"levelId\":13,\"category\":\"a\",\"order\":2,\"special\":true,\"rewarded\":true},"
                + "{\"levelId\":15,\"category\":\"b\",\"order\":0},"
                + "{\"levelId\":14,\"category\":\"a\",\"order\":2}]}", DataResponse.class);
        response.setPuzzlePieces(new ArrayList<>());
        List<MenuItem> items = new AdapterDataManager().generateCategoryItems(response, "a");
        // Sorted by order 1, 2, 2, 3. Levels 13 and 14 share order 2 and keep their order from the
        // list.
        assertEquals(Arrays.asList(12, 13, 14, 11), levelIds(items));
        // Level 13 is both special and rewarded but is typed rewarded, while 12, special only, is
        // typed special.
        assertEquals(Arrays.asList(MenuItemType.PUZZLE_SPECIAL_LONG, MenuItemType.PUZZLE_REWARDED,
                MenuItemType.PUZZLE_DEFAULT, MenuItemType.PUZZLE_DEFAULT), types(items));
    }

    private DataResponse shippedData() {
        DataResponse response = new DataParser(app()).getPuzzleData().getValue();
        // The puzzles and the categories come from separate parser calls, so the categories are
        // set onto the puzzle response.
        response.setCategories(new DataParser(app()).getCategoryData().getValue().getCategories());
        return response;
    }

    private PuzzleSpecialManager special(String category, ArrayList<Integer> finished) {
        return new PuzzleSpecialManager().setCategoryId(category).setPuzzleLevels(data.getPuzzleLevels())
                .setFinishLevels(finished).build();
    }

    private PuzzleLevel day(ArrayList<Integer> started) {
        return new PuzzleDayManager().setPuzzleLevels(data.getPuzzleLevels()).setSaveLevelNumbers(started)
                .getPuzzleOfTheDay();
    }

    private static ArrayList<Integer> ids(Integer... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }
}
