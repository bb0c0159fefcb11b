/*
 * Turns a tap on a menu cell into one call on the menu listener, choosing the call from the tapped
 * item's type and passing the item cast to the matching model. `click` records the position, then
 * either plays the tap animation or, if none is set, runs the action at once. When the animation
 * is set, `onAnimationEnd` runs the action later. The menu list, animation and listener are given
 * through chained setters. The list is kept by reference, not copied. Only one position is stored,
 * so a second tap before the first animation ends makes the pending action use the later position.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItemType;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import java.util.ArrayList;

public class AdapterClickListener {

    private ArrayList<MenuItem> menuItems;
    private Animation animClick;
    /**
     * Position of the most recent tap. It is read only when the action runs, which can be after
     * the animation finishes.
     */
    private int mPosition;
    private PuzzleMenuListener mPuzzleMenuListener;

    AdapterClickListener() {
    }

    public AdapterClickListener setCategoryItems(ArrayList<MenuItem> menuItems) {
        this.menuItems = menuItems;
        return this;
    }

    public AdapterClickListener setPuzzleMenuListener(PuzzleMenuListener mPuzzleMenuListener) {
        this.mPuzzleMenuListener = mPuzzleMenuListener;
        return this;
    }

    public AdapterClickListener click(View view, int position) {
        mPosition = position;
        if (animClick != null) {
            // No action runs here; the listener attached in `setAnimClick` runs it when the
            // animation ends, so the menu reacts after the visual feedback.
            view.startAnimation(animClick);
        } else clickAction();
        return this;
    }

    /**
     * The animation must not be null, because its listener is attached immediately. Attaching it
     * replaces any listener already on that `Animation` object.
     */
    public AdapterClickListener setAnimClick(Animation animClick) {
        this.animClick = animClick;
        this.animClick.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clickAction();
            }
        });
        return this;
    }

    /**
     * Forwards a finished category name to the menu listener, and does nothing when no listener is
     * set.
     */
    public void categoryFinish(String category) {
        if (mPuzzleMenuListener != null) {
            mPuzzleMenuListener.onCategoryFinish(category);
        }
    }

    private void clickAction() {
        Log.i("Click_check", "position - " + mPosition);
        // Puzzle types carry a `PuzzleLevel` and `CATEGORY` carries a `Category`; the casts below
        // rely on that pairing. Any type without a case here does nothing when tapped.
        MenuItemType menuItemType = menuItems.get(mPosition).getMenuItemType();

        switch (menuItemType) {
            case PUZZLE_DEFAULT:
            case PUZZLE_SPECIAL_SHORT:
                if (mPuzzleMenuListener != null) {
                    mPuzzleMenuListener.onPuzzleClick((PuzzleLevel) menuItems.get(mPosition).getItem());
                }
                break;
            case PUZZLE_DAY:
                if (mPuzzleMenuListener != null) {
                    mPuzzleMenuListener.onPuzzleDayClick((PuzzleLevel) menuItems.get(mPosition).getItem());
                }
                break;

            // Besides the level, the special long item also passes its closed flag.
            // `CategoryAdapter` writes that flag while binding the cell.
            case PUZZLE_SPECIAL_LONG:
                if (mPuzzleMenuListener != null) {
                    mPuzzleMenuListener.onPuzzleSpecialClick(
                            (PuzzleLevel) menuItems.get(mPosition).getItem(),
                            menuItems.get(mPosition).isClosed());

                }
                break;
            case PUZZLE_REWARDED:
                if (mPuzzleMenuListener != null) {
                    mPuzzleMenuListener.onPuzzleRewardedClick(
                            (PuzzleLevel) menuItems.get(mPosition).getItem());

                }
                break;
            case COLLECTIONS:
                if (mPuzzleMenuListener != null) {
                    mPuzzleMenuListener.onCollectionsClick();
                }
                break;
            case CATEGORY:
                if (mPuzzleMenuListener != null) {
                    mPuzzleMenuListener.onCategoryClick((Category) menuItems.get(mPosition).getItem());
                }
                break;
        }
    }
}
