/*
 * Maps a layout id and its inflated root view to that layout's binding class, choosing by the
 * root's tag, which names the resource folder and the layout. Each of the three layouts returns
 * its binding only when the tag matches one of its own; any other tag throws
 * IllegalArgumentException, and a root with no tag throws RuntimeException. Ids of other layouts
 * give null.
 */
package com.dalrelio.puzzlekidsgirls;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrelio.puzzlekidsgirls.databinding.ActivityPuzzleGameBindingImpl;
import com.dalrelio.puzzlekidsgirls.databinding.ActivityPuzzleMenuBindingImpl;
import com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBindingImpl;
import com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBindingSw600dpImpl;

/**
 * Picks the binding class of the app's data-binding layouts. The root's tag tells which
 * configuration of the layout was inflated (admob_banner has its own binding for sw600dp).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_puzzle_menu) {
            if ("layout/activity_puzzle_menu_0".equals(rootTag(view))) {
                return new ActivityPuzzleMenuBindingImpl(component, view);
            }
            throw invalidTag("activity_puzzle_menu", view);
        }
        if (layoutId == R.layout.activity_puzzle_game) {
            if ("layout/activity_puzzle_game_0".equals(rootTag(view))) {
                return new ActivityPuzzleGameBindingImpl(component, view);
            }
            throw invalidTag("activity_puzzle_game", view);
        }
        // admob_banner has two tags, one per resource folder; a root inflated from layout-sw600dp,
        // as on a screen whose smallest width is 600 dp or more, gets the sw600dp binding.
        if (layoutId == R.layout.admob_banner) {
            // Read once, so both comparisons test the same value and a missing tag fails before
            // either.
            Object tag = rootTag(view);
            if ("layout/admob_banner_0".equals(tag)) {
                return new AdmobBannerBindingImpl(component, view);
            }
            if ("layout-sw600dp/admob_banner_0".equals(tag)) {
                return new AdmobBannerBindingSw600dpImpl(component, view);
            }
            throw invalidTag("admob_banner", view);
        }
        // null means the id is none of these three layouts.
        return null;
    }

    /** A data-binding layout's root always carries its layout tag. */
    private static Object rootTag(View view) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return tag;
    }

    /**
     * Returned rather than thrown, so each caller writes throw and the compiler sees its branch
     * end.
     */
    private static IllegalArgumentException invalidTag(String layout, View view) {
        return new IllegalArgumentException("The tag for " + layout + " is invalid. Received: "
                + view.getTag());
    }
}
