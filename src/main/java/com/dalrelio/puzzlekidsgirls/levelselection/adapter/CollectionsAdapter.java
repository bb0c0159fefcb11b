/*
 * Shows the collections screen. Its rows come from the whole response through
 * `generateCollectionsItems`, with no category needed, and it binds special short and default
 * puzzle cells. Taps go through the same shared click helper as the category screen. Unlike
 * `CategoryAdapter`, it never reads a rewarded lock, so the rewarded badge is always hidden here.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.AdapterDataManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.ProgressManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleDefaultVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleSpecialShortVH;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderBase;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderGlide;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;

public class CollectionsAdapter extends BaseAdapter {
    private static final String TAG = "CollectionsAdapter";

    @Override
    public BaseAdapter setResponseItems(DataResponse dataResponse) {
        menu = getAdapterManager().generateCollectionsItems(dataResponse);
        return this;
    }

    @Override
    PictureLoaderBase getPictureLoader() {
        return new PictureLoaderGlide();
    }

    @Override
    public BaseAdapter setPuzzleMenuListener(PuzzleMenuListener puzzleMenuListener) {
        mPuzzleMenuListener = puzzleMenuListener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The shared manager's position is set first, before any of its reads below use it.
        AdapterDataManager adapterManager = getAdapterManager(i);

        holder.itemView.setOnClickListener(view -> getAdapterClickListener().click(view,i));

        // Other view types get only the click handler from above and are bound with no data.
        switch (holder.getItemViewType()) {
            case PUZZLE_SPECIAL_SHORT:{
                PuzzleSpecialShortVH itemVH = (PuzzleSpecialShortVH) holder;
                adapterManager.setImageCover(itemVH.getItemImageView()).setMenuItem(menu.get(i));
                // This special short cell loads only its picture and shows no title or progress.
                adapterManager.loadPicture(false, true);
                break;
            }
            case PUZZLE_DEFAULT:{
                PuzzleDefaultVH itemVH = (PuzzleDefaultVH) holder;
                itemVH.setTitle(((PuzzleLevel)menu.get(i).getItem()).getTitleLocalize());
                adapterManager.setImageCover(itemVH.getDefaultItemImageView())
                        .setMenuItem(menu.get(i));
                adapterManager.loadPicture(false, true);
                final ProgressManager.ProgressValue valueForProgress = adapterManager.getValueForProgress();
                itemVH.setMaxProgress(valueForProgress.getMaxValue());
                itemVH.setCurrentProgress(valueForProgress.getCurrentValue());
                // A finished level shows the finished badge instead of the progress bar; otherwise
                // the bar shows current against maximum progress.
                itemVH.setBadgeFinishedVisibility(valueForProgress.isFinished()
                        ? PuzzleDefaultVH.ProgressVisibilityState.BADGE_VISIBLE
                        : PuzzleDefaultVH.ProgressVisibilityState.PROGRESS_VISIBLE);
                // Always hidden, because this screen never checks whether a level is locked behind
                // a reward.
                itemVH.setBadgeRewardedVisibility(false);
                break;
            }
        }
    }
}
