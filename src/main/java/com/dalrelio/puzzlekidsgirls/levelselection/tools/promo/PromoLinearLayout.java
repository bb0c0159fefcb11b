package com.dalrelio.puzzlekidsgirls.levelselection.tools.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Horizontal layout that adds one child view per item of its adapter.
 */
public class PromoLinearLayout extends LinearLayout {

    private PromoAdapter adapter;

    public PromoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public PromoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public PromoLinearLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);

    }

    /* Sets a new adapter and rebuilds the child views; the same adapter is ignored */
    public void setAdapter(PromoAdapter adapter) {

        // This is an identity check. Passing the same adapter again after its list changes does
        // not rebuild the children.
        if (this.adapter == adapter) return;

        this.adapter = adapter;
        reloadChildViews();
    }


    private void reloadChildViews() {

        /* Release all children even if the adapter is null. */
        removeAllViews();

        PromoAdapter adapter = this.adapter;
        if (adapter == null) return;

        int itemCount = adapter.getCount();

        for (int i = 0; i < itemCount; i++) {
            // With a null convertView no view is ever recycled. A null result is skipped instead
            // of added.
            View convertView = adapter.getView(i, null, this);
            if (convertView != null) addView(convertView);
        }

        // Children were added in a single pass, so one layout request covers them all.
        requestLayout();
    }
}
