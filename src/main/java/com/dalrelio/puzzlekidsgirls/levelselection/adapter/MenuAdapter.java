/*
 * Binds the rows of the main level-selection list. setResponseItems turns a DataResponse into the
 * menu list through the adapter data manager, and onBindViewHolder fills each row according to its
 * view type. Puzzle-of-the-day, collections and category rows get a click handler that reports the
 * view and position. They then pass their image view, and for collections a count text view, to a
 * per-position AdapterDataManager that loads the picture. The tools row requests promo items and
 * installs a PromoAdapter when they arrive, and it forwards rate and share actions to the menu
 * listener.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.example.promo.RetrofitCustom.NetworkService;
import com.example.promo.model.PromoModel;
import com.example.promo.model.PromoModelCallback;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.AdapterDataManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleCategoryManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.CategoryVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.CollectionsVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleDayVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.ToolsVH;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.promo.PromoAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.promo.PromoLoader;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderBase;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderGlide;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;

public class MenuAdapter extends BaseAdapter {

    private static final String TAG = "MenuAdapter";

    /**
     * Created lazily by getPictureLoader and kept for the life of this adapter.
     */
    private PictureLoaderBase pictureLoader;

    @Override
    public BaseAdapter setResponseItems(DataResponse response) {
         // Replaces the whole list that every bind reads through menu.get(position). The order is
         // puzzle of the day and collections (only when levels exist), one row per category, then
         // tools last.
         menu = getAdapterManager().generateMenuItems(response);
        return this;
    }

    @Override
    PictureLoaderBase getPictureLoader() {
        // The first call creates the loader, and later calls return that same instance.
        if (pictureLoader == null)
            pictureLoader = new PictureLoaderGlide();
        return pictureLoader;
    }

    @Override
    public BaseAdapter setPuzzleMenuListener(PuzzleMenuListener mPuzzleMenuListener) {
        this.mPuzzleMenuListener = mPuzzleMenuListener;
        return this;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Fetched for every row type, although the tools case never uses it.
        AdapterDataManager adapterDataManager = getAdapterManager(position);

        switch (viewHolder.getItemViewType()) {

            case PUZZLE_DAY:
                // The lambda keeps the position passed to this bind, not the holder's current
                // position.
                viewHolder.itemView.setOnClickListener(view -> getAdapterClickListener().click(view, position));
                PuzzleDayVH puzzleDayVH = (PuzzleDayVH) viewHolder;

                adapterDataManager
                        .setImageCover(puzzleDayVH.getDefaultItemImageView())
                        .setMenuItem(menu.get(position));
                // With (true, true) the loader uses the level's cover path with the override flag
                // set; the collections row below uses the picture path instead.
                adapterDataManager.loadPicture(true, true);
                puzzleDayVH.setTextToTitle(R.string.puzzle_day_title);
                break;

            case COLLECTIONS:
                viewHolder.itemView.setOnClickListener(view -> getAdapterClickListener().click(view, position));

                final CollectionsVH collectionsVH = (CollectionsVH) viewHolder;
                adapterDataManager
                        .setImageCover(collectionsVH.getDefaultItemImageView())
                        .setTextCoverValue(collectionsVH.getValueTextView())
                        .setMenuItem(menu.get(position));
                // loadValue writes the menu item's value, which for this row is the number of
                // distinct saved levels, for example "3".
                adapterDataManager.loadPicture(false, true);
                adapterDataManager.loadValue();
                break;

            case TOOLS:

                final ToolsVH toolsVH = (ToolsVH) viewHolder;

                NetworkService networkService = new NetworkService();
                // The callback runs when the promo response arrives, so the promo list appears
                // later than the rate and share listeners set below. The failure callback does
                // nothing, so the row then has no promo adapter.
                networkService.initRetrofit(toolsVH.itemView.getContext(), "https://promo.example/puzzlekidsgirls/", new PromoModelCallback() {

                    @Override
                    public void getPromoModels(PromoModel promoModel) {

                        toolsVH.setAdapter(new PromoAdapter(toolsVH.itemView.getContext(),promoModel.getItems())
                                .setListener(mPuzzleMenuListener)
                                .setPromoLoader(new PromoLoader(toolsVH.itemView.getContext())));
                    }

                    @Override
                    public void loadPromoFailed(String s) {

                    }
                });

                toolsVH.setRateListener(mPuzzleMenuListener);
                toolsVH.setShareListener(mPuzzleMenuListener);
                break;

            case CATEGORY:
                viewHolder.itemView.setOnClickListener(view -> getAdapterClickListener().click(view, position));
                final CategoryVH categoryVH = (CategoryVH) viewHolder;
                categoryVH.setTitleTopString(((Category) menu.get(position).getItem()).getTitleLocalize());
                adapterDataManager
                        .setImageCover(categoryVH.getLongItemImageView())
                        .setMenuItem(menu.get(position));
                // For categories loadPicture always uses the cover path from assets, so only the
                // second argument matters here, and it turns override off.
                adapterDataManager.loadPicture(false, false);

                // Counts the category's levels and how many of them are finished. For example, 3
                // finished out of 8 gives the bottom text "3/8" in the blue style.
                PuzzleCategoryManager.CategoryValue categoryValue
                        = adapterDataManager.getValueForCategory((Category) menu.get(position).getItem());

                categoryVH.setTitleBottomString(categoryValue.getCurrentValue() + "/" + categoryValue.getMaxValue());
                // Only a full category, such as 8/8, gets the green frame and colour. This branch
                // reports the finish on every bind of the row. A category with no levels reads 0/0
                // and also takes this branch.
                if (categoryValue.getCurrentValue() == categoryValue.getMaxValue()) {
                    categoryVH.setFrameImage(R.drawable.frame_categories_2);
                    categoryVH.setTitleBottomColor(R.color.menuCategoryValueGreen);

                    getAdapterClickListener().categoryFinish(((Category) menu.get(position).getItem()).getCategoryId());

                } else {
                    categoryVH.setFrameImage(R.drawable.frame_categories_1);
                    categoryVH.setTitleBottomColor(R.color.menuCategoryValueBlue);
                }
        }
    }
}
