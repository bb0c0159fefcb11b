/*
 * Shows the levels of one category. It builds its rows from a server response filtered by a
 * category name, and binds default, rewarded and special long puzzle cells. `setCategory` must be
 * called before `setResponseItems`, which checks it. Binding reads progress and the rewarded lock
 * through the shared data manager. For the special long cell, the special-puzzle manager decides
 * whether it opens, and binding writes the item's closed flag, which the click helper later
 * forwards to the listener.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.AdapterDataManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.ProgressManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleSpecialManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleDefaultVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleSpecialLongVH;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderBase;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderGlide;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

import java.util.Objects;

public class CategoryAdapter extends BaseAdapter {
    private static final String TAG = "CategoryAdapter";
    private String mCategory;

    @Override
    public BaseAdapter setResponseItems(DataResponse dataResponse) {
        // Throws `NullPointerException` with this message when no category was set, instead of
        // generating rows for a null category.
        Objects.requireNonNull(mCategory, "Must set category before DataResponse!");
        menu = getAdapterManager().generateCategoryItems(dataResponse, mCategory);
        return this;
    }

    @Override
    PictureLoaderBase getPictureLoader() {
        // A new Glide loader each call. The base calls this only when it first creates its data
        // manager.
        return new PictureLoaderGlide();
    }

    public CategoryAdapter setCategory(String category) {
        mCategory = category;
        return this;
    }

    public BaseAdapter setPuzzleMenuListener(PuzzleMenuListener puzzleMenuListener) {
        mPuzzleMenuListener = puzzleMenuListener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        AdapterDataManager adapterManager = getAdapterManager(i);
        // The lambda captures the bind position `i`, so a tap reports the position the cell had
        // when it was last bound.
        holder.itemView.setOnClickListener(view -> getAdapterClickListener().click(view,i));
        switch (holder.getItemViewType()) {
            case PUZZLE_DEFAULT:
            case PUZZLE_REWARDED:{
                PuzzleDefaultVH itemVH = (PuzzleDefaultVH) holder;
                itemVH.setTitle(((PuzzleLevel)menu.get(i).getItem()).getTitleLocalize());
                adapterManager.setImageCover(itemVH.getDefaultItemImageView())
                        .setMenuItem(menu.get(i));
                adapterManager.loadPicture(true, true);
                final ProgressManager.ProgressValue valueForProgress = adapterManager.getValueForProgress();
                itemVH.setMaxProgress(valueForProgress.getMaxValue());
                itemVH.setCurrentProgress(valueForProgress.getCurrentValue());
                // A finished level shows the finished badge and any other level shows progress. A
                // rewarded lock then overrides both with `ALL_INVISIBLE` and shows the rewarded
                // badge. For example, a finished but locked level shows only the rewarded badge.
                itemVH.setBadgeFinishedVisibility(valueForProgress.isFinished()
                        ? PuzzleDefaultVH.ProgressVisibilityState.BADGE_VISIBLE
                        : PuzzleDefaultVH.ProgressVisibilityState.PROGRESS_VISIBLE);
                if (adapterManager.isClosedByRewarded()) {
                    itemVH.setBadgeFinishedVisibility(PuzzleDefaultVH.ProgressVisibilityState.ALL_INVISIBLE);
                }
                itemVH.setBadgeRewardedVisibility(adapterManager.isClosedByRewarded());
                break;
            }
            case PUZZLE_SPECIAL_LONG:{
                PuzzleSpecialLongVH puzzleSpecialLongVH = (PuzzleSpecialLongVH) holder;
                adapterManager.setImageCover(puzzleSpecialLongVH.getLongItemImageView())
                        .setMenuItem(menu.get(i));
                adapterManager.loadPicture(true, false);
                PuzzleSpecialManager puzzleSpecialManager = adapterManager.getPuzzleSpecialManager(mCategory);
                // The item starts each bind as closed. If the manager reports this level as
                // already open, the animation jumps to its end without replaying and the item is
                // opened.
                menu.get(i).setClosed(true);
                if (puzzleSpecialManager.isPuzzleSpecialAlreadyOpen(((PuzzleLevel)menu.get(i).getItem()).getLevelId())){
                    puzzleSpecialLongVH.pauseAnimation();
                    puzzleSpecialLongVH.animationToEnd();
                    menu.get(i).setClosed(false);
                }
                // If every level of the category is finished and the special level is not yet
                // open, the opening animation plays. The level id is then saved through
                // `saveState` and the item is opened, so a tap now reports it as open.
                if (puzzleSpecialManager.isCategoryLevelsFinish()
                        && !puzzleSpecialManager.isPuzzleSpecialAlreadyOpen(((PuzzleLevel)menu.get(i).getItem()).getLevelId())){
                    puzzleSpecialLongVH.playAnimation();
                    puzzleSpecialManager.saveState(((PuzzleLevel)menu.get(i).getItem()).getLevelId());
                    menu.get(i).setClosed(false);
                }
                puzzleSpecialLongVH.setTextToTopTitle(R.string.puzzle_special_long_top_title);
                puzzleSpecialLongVH.setTextToBottomTitleClose(R.string.puzzle_special_long_bottom_title_close);
                puzzleSpecialLongVH.setTextToBottomTitleOpen(R.string.puzzle_special_long_bottom_title_open);
                break;
            }

        }
    }
}
