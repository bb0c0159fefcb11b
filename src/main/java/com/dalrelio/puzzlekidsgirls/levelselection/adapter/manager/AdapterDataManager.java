/*
 * Builds the menu item lists for the main menu, for one category and for the collections screen
 * from a DataResponse. It also loads a picture or value into the views of one item. Each generate
 * method first stores the response and recomputes two lists: the saved levels (distinct levels
 * that own any puzzle piece) and the finished levels (saved levels with no movable piece). The
 * category, progress, special and puzzle-of-the-day lookups read these lists and the stored
 * response. To bind an item, callers set the views and the menu item through the chained setters
 * before calling loadPicture or loadValue.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderBase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class AdapterDataManager {

    private static final String TAG = "AdapterDataManager";

    //data
    private ImageView imageCover;
    /**
     * Only loadValue reads this, so it must be set before that call.
     */
    private TextView textCoverValue;

    private MenuItem menuItem;

    private PictureLoaderBase pictureLoader;

    private int position;

    //for collection value
    private ArrayList<Integer> collectionSaveLevels;

    /**
     * The last response given to a generate method. getValueForCategory, getValueForProgress and
     * getPuzzleSpecialManager read it, so a generate call must come first.
     */
    private DataResponse dataResponse;
    /**
     * Set only when the response has a piece list. It holds 0 when that response has no level
     * list.
     */
    private int mAllLevels;
    /**
     * Saved level ids whose pieces can no longer move, in the same order as the saved list.
     */
    private ArrayList<Integer> finishLevels;


    public AdapterDataManager setPosition(int position) {
        this.position = position;
        return this;
    }

    public AdapterDataManager setPictureLoader(PictureLoaderBase pictureLoader) {
        this.pictureLoader = pictureLoader;
        return this;
    }

    public AdapterDataManager setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        return this;
    }

    public AdapterDataManager setImageCover(ImageView imageCover) {
        this.imageCover = imageCover;
        return this;
    }

    public AdapterDataManager setTextCoverValue(TextView textCoverValue) {
        this.textCoverValue = textCoverValue;
        return this;
    }

    /**
     * Needs setTextCoverValue and setMenuItem to have been called first.
     */
    public void loadValue() {
        textCoverValue.setText(menuItem.getValue());
    }

    /**
     * isCoverPath chooses the cover path over the picture path. Categories always use their cover
     * path and always load from assets.
     */
    public void loadPicture (boolean isCoverPath, boolean isOverride) {

        //cover path
        String coverPath;
        String picPath;
        boolean isOnline;

        if (menuItem.isMenuItemType(MenuItemType.CATEGORY)) {
            coverPath = ((Category) menuItem.getItem()).getCoverPath();
            picPath = ((Category) menuItem.getItem()).getCoverPath();
            isOnline = false;
        } else {
            // Any item that is not a category is cast to PuzzleLevel, so the menu item must hold
            // one. Its online flag decides between URL and asset loading.
            coverPath = ((PuzzleLevel) menuItem.getItem()).getCoverPath();
            picPath = ((PuzzleLevel) menuItem.getItem()).getPicPath();
            isOnline = ((PuzzleLevel) menuItem.getItem()).isOnline();
        }

        loadingPicture(imageCover, isCoverPath ? coverPath : picPath, isOnline, isOverride);


    }

    /**
     * The override flag is set on the shared loader before every load. An online path is appended
     * to a fixed base address, and any other path is read from assets. pictureLoader must have
     * been set through setPictureLoader.
     */
    public void loadingPicture(ImageView view, String path, boolean isUrl, boolean isOverride) {

        pictureLoader.setOverride(isOverride);

        if (isUrl)
            pictureLoader.setPicFromUrl(view,
                    "https://data.example/puzzle-kids-girls-data/" + path);
        else
            pictureLoader.setPicFromAsset(view, path);
    }

    /**
     * For a level, the state stored for its id decides. With nothing stored, the level is closed
     * only if it is rewarded and ads are shown. Items that are not levels are never closed.
     */
    public boolean isClosedByRewarded() {

        if (menuItem.getItem() instanceof PuzzleLevel) {
            PuzzleRewardedManager puzzleRewardedManager = new PuzzleRewardedManager()
                    .setPuzzleLevel(((PuzzleLevel) menuItem.getItem()).getLevelId());

            return puzzleRewardedManager
                    .getState(((PuzzleLevel) menuItem.getItem()).isRewarded()
                            && MyApplication.getInstance().getShowAds());
        }

        return false;
    }

    /**
     * Builds a new counter each call from the stored response's levels and the current finished
     * ids.
     */
    public PuzzleCategoryManager.CategoryValue getValueForCategory(Category category) {

        PuzzleCategoryManager puzzleCategoryManager = new PuzzleCategoryManager()
                .setPuzzleLevels(dataResponse.getPuzzleLevels())
                .setFinishLevels(finishLevels);
        return puzzleCategoryManager.getFinalValue(category);

    }

    /**
     * The current menu item must hold a PuzzleLevel. Progress is computed from the stored
     * response's pieces for that level id.
     */
    public ProgressManager.ProgressValue getValueForProgress() {

        ProgressManager progressManager = new ProgressManager()
                .setPuzzlePieces(dataResponse.getPuzzlePieces())
                .setCurrentLevel(((PuzzleLevel) menuItem.getItem()).getLevelId());
        return progressManager.getFinalValue();
    }

    /**
     * Gives the new manager the same stored levels and finished ids and returns it after build().
     */
    public PuzzleSpecialManager getPuzzleSpecialManager(String categoryId) {
        return new PuzzleSpecialManager()
                .setCategoryId(categoryId)
                .setPuzzleLevels(dataResponse.getPuzzleLevels())
                .setFinishLevels(finishLevels)
                .build();

    }

    public ArrayList<MenuItem> generateMenuItems(DataResponse response) {

        dataResponse = response;
        generateCollectionLevelNumbers(response);

        ArrayList<MenuItem> menuItems = new ArrayList<>();

        // The puzzle-of-the-day and collections rows appear only when the level list exists. The
        // tools row is always added at the end.
        if (response.getPuzzleLevels() != null) {

            //generate puzzle of the day
            menuItems.add(new MenuItem()
                    .setMenuItemType(MenuItemType.PUZZLE_DAY)
                    .setItem(getPuzzleOfTheDay(response.getPuzzleLevels())));

            // Stays a blank level unless some level id equals the last saved id. Example: saved
            // [4, 2, 7] selects level 7 as the collections image and gives the value "3".
            PuzzleLevel last = new PuzzleLevel();

            for (PuzzleLevel level : response.getPuzzleLevels())
                if (collectionSaveLevels.size() != 0) {
                    if (level.getLevelId() == collectionSaveLevels.get(collectionSaveLevels.size() - 1))
                        last = level;
                }

            menuItems.add(new MenuItem()
                    .setMenuItemType(MenuItemType.COLLECTIONS)
                    .setItem(last)
                    .setValue(String.valueOf(collectionSaveLevels.size())));
        }

        if (response.getCategories() != null) {
            for (Category category : response.getCategories())
                menuItems.add(new MenuItem()
                        .setMenuItemType(MenuItemType.CATEGORY)
                        .setItem(category));
        }

        menuItems.add(new MenuItem()
                .setMenuItemType(MenuItemType.TOOLS));

        return menuItems;
    }

    /**
     * Keeps the levels whose category equals categoryName, sorts them by order, and types each one
     * by its rewarded and special flags.
     */
    public ArrayList<MenuItem> generateCategoryItems(DataResponse response, String categoryName) {

        dataResponse = response;
        generateCollectionLevelNumbers(response);

        ArrayList<MenuItem> menuItems = new ArrayList<>();

        if (response.getPuzzleLevels() != null) {

            ArrayList<PuzzleLevel> puzzleLevels = new ArrayList<>();
            //generate menu items
            for (PuzzleLevel level : response.getPuzzleLevels()) {
                if (level.getCategory().equals(categoryName))
                    puzzleLevels.add(level);
            }

            // Bubble sort, ascending by getOrder. It swaps only when one order is strictly
            // greater, so levels with equal order keep their list order. Example: orders [3, 1, 2]
            // become [1, 2, 3].
            sortingByOrder(puzzleLevels);


            for (PuzzleLevel level : puzzleLevels) {
                menuItems.add(new MenuItem()
                        .setMenuItemType(getTypeForCategories(level))
                        .setItem(level));
            }

        }

        return menuItems;
    }

    private void sortingByOrder(ArrayList<PuzzleLevel> array) {

        PuzzleLevel temp;
        int size = array.size();
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - i - 1; j++) {
                if (array.get(j).getOrder() > array.get(j + 1).getOrder()) {

                    temp = array.get(j);
                    array.set(j, array.get(j + 1));
                    array.set(j + 1, temp);
                }
            }
        }
    }

    /**
     * Rewarded takes priority, so a level that is both rewarded and special becomes
     * PUZZLE_REWARDED.
     */
    private MenuItemType getTypeForCategories(PuzzleLevel level) {

        if (level.isRewarded())
            return MenuItemType.PUZZLE_REWARDED;
        else {
            if (level.isSpecial())
                return MenuItemType.PUZZLE_SPECIAL_LONG;
            else
                return MenuItemType.PUZZLE_DEFAULT;
        }
    }

    /**
     * Items follow the response's level order, not the order in which levels were saved. Special
     * levels use the short special type here.
     */
    public ArrayList<MenuItem> generateCollectionsItems(DataResponse response) {

        dataResponse = response;

        generateCollectionLevelNumbers(response);

        ArrayList<MenuItem> menuItems = new ArrayList<>();

        if (response.getPuzzleLevels() != null) {
            //generate menu items
            for (PuzzleLevel level : response.getPuzzleLevels())
                for (Integer integer : collectionSaveLevels)
                    if (integer == level.getLevelId())
                        menuItems.add(new MenuItem()
                                .setMenuItemType(level.isSpecial() ? MenuItemType.PUZZLE_SPECIAL_SHORT : MenuItemType.PUZZLE_DEFAULT)
                                .setItem(level));
        }

        return menuItems;
    }

    /**
     * Distinct piece levels in order of first appearance. For example, pieces on levels 4, 2, 4, 7
     * give [4, 2, 7]. Without a piece list, both the saved and the finished lists end up empty.
     * The method always refreshes finishLevels as well.
     */
    private ArrayList<Integer> generateCollectionLevelNumbers(DataResponse response) {

        ArrayList<Integer> collection = new ArrayList<>();

        if (response.getPuzzlePieces() != null) {

            mAllLevels = response.getPuzzleLevels() != null ? response.getPuzzleLevels().size() : 0;

            for (PuzzlePiece piece : response.getPuzzlePieces()) {
                collection.add(piece.getPieceLevel());
            }

            LinkedHashSet<Integer> hashSet = new LinkedHashSet<>(collection);
            collection = new ArrayList<>(hashSet);
        }

        collectionSaveLevels = collection;

        finishLevels = generateFinishLevelNumbers(response);

        return collection;
    }

    /**
     * Keeps the saved-level order.
     */
    private ArrayList<Integer> generateFinishLevelNumbers(DataResponse response) {

        ArrayList<Integer> finish = new ArrayList<>();

        for (Integer integer : collectionSaveLevels) {

            // This line runs only when saved levels exist, and those come only from a piece list,
            // so pieces is non-null here.
            if (isPuzzleFinish(response.getPuzzlePieces(), integer))
                finish.add(integer);
        }

        return finish;
    }

    private ArrayList<PuzzlePiece> getPuzzlePiecesByLevel(ArrayList<PuzzlePiece> pieces, int level) {

        ArrayList<PuzzlePiece> piecesReturns = new ArrayList<>();

        for (PuzzlePiece piece : pieces)
            if (piece.getPieceLevel() == level)
                piecesReturns.add(piece);
        return piecesReturns;
    }

    /**
     * A level is finished when none of its pieces can move. Callers pass only levels taken from
     * the pieces themselves, so each of those levels has at least one piece.
     */
    private boolean isPuzzleFinish(ArrayList<PuzzlePiece> pieces, int level) {

        boolean isFinish = true;

        ArrayList<PuzzlePiece> piecesByLevel = getPuzzlePiecesByLevel(pieces, level);

        for (PuzzlePiece piece : piecesByLevel)
            if (piece.isCanMove()) {
                isFinish = false;
                break;
            }

        return isFinish;
    }

    /**
     * Reads collectionSaveLevels, which generateMenuItems fills before calling this.
     */
    private PuzzleLevel getPuzzleOfTheDay(ArrayList<PuzzleLevel> puzzleLevels) {

        PuzzleDayManager puzzleDayManager = new PuzzleDayManager()
                .setPuzzleLevels(puzzleLevels)
                .setSaveLevelNumbers(collectionSaveLevels);
        return puzzleDayManager.getPuzzleOfTheDay();
    }

}
