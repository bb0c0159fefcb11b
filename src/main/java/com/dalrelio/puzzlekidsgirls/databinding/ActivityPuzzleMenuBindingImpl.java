/*
 * Concrete binding for the puzzle menu screen, which maps the inflated views into eight slots for
 * the parent constructor. Slot 0 is the root RelativeLayout, slot 1 the included ad banner
 * binding, and slots 2 to 7 the views with ids. With no layout variables, the dirty flags only
 * record whether the nested adsModule binding must be re-executed.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrelio.puzzlekidsgirls.BR;

public class ActivityPuzzleMenuBindingImpl extends ActivityPuzzleMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the banner include hangs off the root at index 0 and is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"admob_banner"},
            new int[] {1},
            new int[] {com.dalrelio.puzzlekidsgirls.R.layout.admob_banner});
        // Maps each view id to its slot, e.g. fragmentContainer goes to bindings[2] and
        // buttonChildmode to bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.fragmentContainer, 2);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.collection_header, 3);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.collectionHeaderText, 4);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.buttonSettings, 5);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.buttonHome, 6);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.buttonChildmode, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPuzzleMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed local field, index 0, for the nested adsModule binding.
        super(bindingComponent, root, 1
            , (com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dalrelio.puzzlekidsgirls.ui.MagicTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Makes adsModule a child binding so its invalidations route through this binding.
        setContainedBinding(this.adsModule);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only, invalidates the nested binding too, then schedules execution.
                mDirtyFlags = 0x2L;
        }
        adsModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value counts as pending until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adsModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adsModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 maps to a handler; other ids return false, meaning nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeAdsModule((com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdsModule(com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBinding AdsModule, int fieldId) {
        switch (fieldId) {
            // A whole-object change of adsModule sets flag 0 and returns true so a rebind is
            // requested.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the nested binding runs, so a change raised during execution
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(adsModule);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adsModule
        flag 1 (0x2L): null
    flag mapping end*/
}
