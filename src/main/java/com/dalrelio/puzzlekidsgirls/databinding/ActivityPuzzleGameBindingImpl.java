/*
 * Concrete binding for the puzzle game screen, which maps the inflated view tree into twelve slots
 * and hands them to the parent constructor. Slot 0 is the root ConstraintLayout, slot 1 is the
 * included ad banner binding, and slots 2 to 11 are the views with ids. No layout variables exist,
 * so the dirty flags only track whether the nested banner binding has to be re-executed.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrelio.puzzlekidsgirls.BR;

public class ActivityPuzzleGameBindingImpl extends ActivityPuzzleGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; the banner include is attached to the root at index 0 and stored in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"admob_banner"},
            new int[] {1},
            new int[] {com.dalrelio.puzzlekidsgirls.R.layout.admob_banner});
        // Each view id maps to its slot index in the bindings array, e.g. puzzleView lands in
        // bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.topLeftLayout, 2);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.buttonRetry, 3);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.buttonHome, 4);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.topRightLayout, 5);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.buttonSettings, 6);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.imageBack, 7);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.puzzleView, 8);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.viewKonfetti, 9);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.layout, 10);
        sViewsWithIds.put(com.dalrelio.puzzlekidsgirls.R.id.animationView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPuzzleGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a twelve-element array according to sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the nested ads binding, tracked as local field 0.
        super(bindingComponent, root, 1
            , (com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dalrelio.puzzlekidsgirls.ui.PuzzleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[9]
            );
        // Registers the banner binding as a child so its changes and rebinds flow through this
        // binding.
        setContainedBinding(this.ads);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, then invalidates the nested binding and schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        ads.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested banner binding also counts as pending here.
        if (ads.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding observes the same lifecycle.
        ads.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ads binding, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAds((com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAds(com.dalrelio.puzzlekidsgirls.databinding.AdmobBannerBinding Ads, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the banner marks flag 0 dirty and asks for a rebind.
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
            // Clears every flag under the lock before running the nested binding, so changes
            // arriving during execution set fresh flags.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ads);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ads
        flag 1 (0x2L): null
    flag mapping end*/
}
