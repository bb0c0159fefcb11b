/*
 * Holds the tools row: a promo strip and the share and rate buttons. The promo strip is filled
 * through the PromoAdapter it is given, and each button click is passed on to a
 * PuzzleMenuListener. Because each call sets a new click listener, binding again replaces the
 * previous one.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.promo.PromoAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.promo.PromoLinearLayout;

public class ToolsVH extends RecyclerView.ViewHolder {
    private PromoLinearLayout promoLinearLayout;
    private ImageView toolsShare;
    private ImageView toolsRate;

    public ToolsVH(View itemView) {
        super(itemView);
        promoLinearLayout = itemView.findViewById(R.id.promoLayout);
        toolsShare = itemView.findViewById(R.id.toolsShare);
        toolsRate = itemView.findViewById(R.id.toolsRate);
    }

    public PromoLinearLayout getPromoLayout() {
        return promoLinearLayout;
    }

    public ImageView getToolsShare() {
        return toolsShare;
    }

    public ImageView getToolsRate() {
        return toolsRate;
    }

    /**
     * Passes the adapter to PromoLinearLayout, which builds the promo entries from it.
     */
    public void setAdapter(PromoAdapter promoAdapter) {
        promoLinearLayout.setAdapter(promoAdapter);
    }

    public void setRateListener(final PuzzleMenuListener listener) {
        // The listener is captured by the lambda, so clicks reach whichever listener was passed
        // most recently.
        toolsRate.setOnClickListener(v -> {
            listener.onToolsRateClick();
        });
    }

    public void setShareListener(final PuzzleMenuListener listener) {
        toolsShare.setOnClickListener(v -> {
            listener.onToolsShareClick();
        });
    }
}
