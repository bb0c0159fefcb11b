/*
 * Shared base of the level-selection list adapters. It maps each menu item's type to a view-type
 * number, inflates the matching cell layout and lazily builds the helpers used for binding and
 * clicks. Subclasses fill `menu` in `setResponseItems` and bind cells in their own
 * `onBindViewHolder`; the base version binds nothing. The click helper is built once, on the first
 * click, and keeps the menu list, tap animation and listener it had then. If `menu` is reassigned
 * after that, clicks still index the old list.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.AdapterDataManager;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.CategoryVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.CollectionsVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleDayVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleDefaultVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleSpecialLongVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.PuzzleSpecialShortVH;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder.ToolsVH;
import com.dalrelio.puzzlekidsgirls.levelselection.item.MenuItem;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderBase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;

import java.util.ArrayList;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BaseAdapter";

    /**
     * `onCreateViewHolder` switches on these numbers, and `getItemViewType` takes them from each
     * item's type, so both must use the same values.
     */
    static final int CATEGORY = 1;
    static final int PUZZLE_DAY = 2;
    static final int COLLECTIONS = 3;
    static final int PUZZLE_SPECIAL_LONG = 4;
    static final int PUZZLE_SPECIAL_SHORT = 5;
    static final int PUZZLE_DEFAULT = 6;
    static final int PUZZLE_REWARDED = 7;
    static final int TOOLS = 8;

    /**
     * Rows in display order. It stays null until a subclass's `setResponseItems` runs, and
     * `getItemCount` reads its size, so it must be filled before the list asks for items.
     */
    ArrayList<MenuItem> menu;
    PuzzleMenuListener mPuzzleMenuListener;

    private AdapterClickListener adapterClickListener;
    public ArrayList<MenuItem> getMenuItems() {
        return menu;
    }

    private AdapterDataManager adapterDataManager;
    private Animation animClick;

    abstract PictureLoaderBase getPictureLoader();

     protected abstract BaseAdapter setResponseItems(DataResponse dataResponse);

    public BaseAdapter setPuzzleMenuListener(PuzzleMenuListener puzzleMenuListener) {
        mPuzzleMenuListener = puzzleMenuListener;
        return this;
    }

    /**
     * Created on first use from the current `menu`, animation and listener. It depends on
     * `onCreateViewHolder` having loaded the animation first, which always happens, because the
     * click handler is attached only after a cell is created and bound. Later changes to these
     * fields do not reach the existing helper.
     */
    AdapterClickListener getAdapterClickListener(){
        if (adapterClickListener==null){
            adapterClickListener = new AdapterClickListener()
                    .setCategoryItems(menu)
                    .setAnimClick(getAnimClick())
                    .setPuzzleMenuListener(mPuzzleMenuListener);
        }
        return adapterClickListener;
    }

    /**
     * A single data manager serves every bind. Each call overwrites its position, so values read
     * from it belong only to the bind in progress.
     */
    AdapterDataManager getAdapterManager(int position){
        if (adapterDataManager == null) {
            adapterDataManager = new AdapterDataManager()
                    .setPictureLoader(getPictureLoader());
        }
        adapterDataManager.setPosition(position);
        return adapterDataManager;
    }

    /**
     * Same lazy creation, without touching the position. Subclasses use it to generate the rows
     * from a response.
     */
    AdapterDataManager getAdapterManager(){
        if (adapterDataManager == null) {
            adapterDataManager = new AdapterDataManager()
                    .setPictureLoader(getPictureLoader());
        }
        return adapterDataManager;
    }

    public Animation getAnimClick() {
        return animClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // Loaded once, using the first parent's context, then reused for every cell and passed on
        // to the click helper.
        if (animClick == null) {
            animClick = AnimationUtils.loadAnimation(parent.getContext(), R.anim.tap_menu_item);
        }
        switch (viewType) {
            case CATEGORY:{
                itemView = inflater.inflate(R.layout.menu_element_category, parent, false);
                return new CategoryVH(itemView);
            }
            case PUZZLE_DAY:{
                itemView = inflater.inflate(R.layout.menu_element_puzzle_day, parent, false);
                return new PuzzleDayVH(itemView);
            }
            case COLLECTIONS: {
                itemView = inflater.inflate(R.layout.menu_element_collection, parent, false);
                return new CollectionsVH(itemView);
            }
            case PUZZLE_SPECIAL_LONG: {
                itemView = inflater.inflate(R.layout.category_element_puzzle_special_long, parent, false);
                return new PuzzleSpecialLongVH(itemView);
            }
            case PUZZLE_SPECIAL_SHORT: {
                itemView = inflater.inflate(R.layout.collections_element_special_short, parent, false);
                return new PuzzleSpecialShortVH(itemView);
            }
            // Default and rewarded puzzles share one cell layout; the subclasses tell them apart
            // only while binding.
            case PUZZLE_DEFAULT:
            case PUZZLE_REWARDED:{
                itemView = inflater.inflate(R.layout.menu_element_short, parent, false);
                return new PuzzleDefaultVH(itemView);
            }
            case TOOLS:{
                itemView = inflater.inflate(R.layout.menu_element_tools, parent, false);
                return new ToolsVH(itemView);
            }
            // Any view-type number not listed above falls back to the default puzzle cell.
            default:{
                itemView = inflater.inflate(R.layout.menu_element_short, parent, false);
                return new PuzzleDefaultVH(itemView);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the item's type, so each row gets the layout chosen in
        // `onCreateViewHolder`.
        return menu.get(position).getMenuItemType().getViewType();
    }

    @Override
    public int getItemCount() {
        return menu.size();
    }
}
