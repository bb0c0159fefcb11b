/*
 * Lays out menu cells in a grid where each cell can take a different number of spans, based on its
 * menu item type. The single-argument constructor makes a horizontal grid with two spans.
 * `setSpanLookup` has to be given the same list the adapter displays, because span lookups index
 * straight into that list by adapter position.
 */
package com.dalrelio.puzzlekidsgirls.levelselection;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;

import java.util.List;

public class GridManager extends GridLayoutManager {


    public GridManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridManager(Context context) {
        super(context, 2, HORIZONTAL, false);
    }

    public GridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    public void setSpanLookup(final List<MenuItem> items) {

        setSpanSizeLookup(new SpanSizeLookup() {

            @Override

            public int getSpanSize(int position) {

                // The span width comes only from the item's type. A position past the end of the
                // list throws, so this list must always match the adapter's item count.
                return items.get(position).getMenuItemType().getSpanSize();

            }

        });

    }

}
