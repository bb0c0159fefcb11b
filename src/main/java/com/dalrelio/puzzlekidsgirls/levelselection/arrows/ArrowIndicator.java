/*
 * Shows a left or right arrow over a RecyclerView. When tapped, it smooth-scrolls the list one
 * item beyond the completely visible ones and then reports the direction to an optional
 * OnArrowClickListener. The direction comes from the arrowDirection XML attribute or from
 * setArrowDirection. The list and its GridLayoutManager must be supplied through setRecyclerView
 * and setGridLayoutManager before any click or scroll, because both handlers read them. A scroll
 * listener added in setRecyclerView reruns updateArrowVisibility on every scroll and state change,
 * hiding the arrow once the list reaches the matching end.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.arrows;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;

public class ArrowIndicator extends AppCompatImageView implements View.OnClickListener {

    private static final String TAG = ArrowIndicator.class.getSimpleName();

    private ArrowDirection arrowDirection;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays null until setRecyclerView is called; onClick and updateArrowVisibility both
     * dereference it.
     */
    private RecyclerView mRecyclerView = null;
    private OnArrowClickListener onArrowClickListener;

    /**
     * This constructor skips init, so no direction is read and the view does not register itself
     * as its own click listener.
     */
    public ArrowIndicator(Context context) {
        super(context);
    }

    public ArrowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ArrowIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ArrowIndicator, 0, 0);
        try {
            // The attribute is an ArrowDirection ordinal; it defaults to 0 and must be within the
            // enum's range.
            arrowDirection = ArrowDirection.values()[a.getInt(R.styleable.ArrowIndicator_arrowDirection, 0)];
        } finally {
            a.recycle();
        }
        setOnClickListener(this);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        // Each call adds another listener. Both callbacks recompute visibility, so the arrow
        // follows drags, flings and programmatic scrolls alike.
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateArrowVisibility();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateArrowVisibility();
            }
        });
    }

    public void setOnArrowClickListener(OnArrowClickListener onArrowClickListener) {
        this.onArrowClickListener = onArrowClickListener;
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void onClick(View view) {
        // Targets are one item outside the completely visible range: if items 3 to 6 are fully
        // shown, the left target is 2 and the right target is 7.
        int completePrevItemPos = gridLayoutManager.findFirstCompletelyVisibleItemPosition() - 1;
        int completeNextItemPos = gridLayoutManager.findLastCompletelyVisibleItemPosition() + 1;
        // Without an adapter the count is taken as 1.
        final int itemCount = mRecyclerView.getAdapter() != null ? mRecyclerView.getAdapter().getItemCount() : 1;
        // When the right target falls just past the last item, the left target moves back one
        // more: first 6, last 9 and count 10 give a right target of 10 and a left target of 4
        // rather than 5.
        if (completeNextItemPos == itemCount) {
            completePrevItemPos--;
        }
        switch (arrowDirection) {
            case LEFT:
                // Clamped at 0, so tapping left at the start never asks for a negative position.
                mRecyclerView.smoothScrollToPosition(Math.max(completePrevItemPos, 0));
                break;
            case RIGHT:
                // If no item is completely visible, findLastCompletelyVisibleItemPosition returns
                // NO_POSITION (-1), the target becomes 0, and the right arrow does not scroll.
                if (completeNextItemPos != 0) {
                    mRecyclerView.smoothScrollToPosition(completeNextItemPos);
                }
                break;
            default:
                break;
        }
        // Called after any scroll has been started, for either direction, even when no scroll was
        // requested.
        if (this.onArrowClickListener != null) {
            this.onArrowClickListener.onArrowClick(arrowDirection);
        }
    }

    /**
     * Hide left or right arrow
     */
    private void updateArrowVisibility() {
        int completePrevItemPos = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        int completeNextItemPos = gridLayoutManager.findLastCompletelyVisibleItemPosition();
        // Only switches between VISIBLE and INVISIBLE, so an arrow set to GONE elsewhere stays
        // GONE.
        switch (arrowDirection) {
            case LEFT:
                if (completePrevItemPos == 0) {
                    if (getVisibility() == VISIBLE) {
                        setVisibility(INVISIBLE);
                    }
                } else {
                    if (getVisibility() == INVISIBLE) {
                        setVisibility(VISIBLE);
                    }
                }
                break;
            case RIGHT:
                // Needs an adapter on the list. With 10 items, the right arrow hides once item 9
                // is completely visible.
                if (completeNextItemPos + 1 == mRecyclerView.getAdapter().getItemCount()) {
                    if (getVisibility() == VISIBLE) {
                        setVisibility(INVISIBLE);
                    }
                } else {
                    if (getVisibility() == INVISIBLE) {
                        setVisibility(VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Listener for an arrow click in order to do something
     */
    public interface OnArrowClickListener {
        void onArrowClick(ArrowDirection direction);
    }

}
