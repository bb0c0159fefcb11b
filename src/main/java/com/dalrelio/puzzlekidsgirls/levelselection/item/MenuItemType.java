package com.dalrelio.puzzlekidsgirls.levelselection.item;

/**
 * The kinds of tiles in the menu lists. The view type picks BaseAdapter's layout; the span size
 * is the number of rows a tile takes in GridManager's two-row horizontal grid.
 */
public enum MenuItemType {

    CATEGORY(1, 2),
    PUZZLE_DAY(2, 1),
    COLLECTIONS(3, 1),
    PUZZLE_SPECIAL_LONG(4, 2),
    PUZZLE_SPECIAL_SHORT(5, 1),
    PUZZLE_DEFAULT(6, 1),
    PUZZLE_REWARDED(7, 1),
    TOOLS(8, 2);

    private final int viewType;
    private final int spanSize;

    MenuItemType(int viewType, int spanSize) {
        this.viewType = viewType;
        this.spanSize = spanSize;
    }

    /**
     * Matches BaseAdapter's constants, 1 to 8.
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * 2 for the long tiles that fill a whole column, 1 for the short ones stacked two to a column.
     */
    public int getSpanSize() {
        return spanSize;
    }
}
