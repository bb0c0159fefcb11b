/*
 * Holds a standard puzzle item with an image, a title, a reward badge, a finished badge and a
 * progress area. The finished badge and the progress area are switched together through
 * ProgressVisibilityState, so at most one of them is visible at a time. The progress bar's maximum
 * and current value are set separately.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;

public class PuzzleDefaultVH extends RecyclerView.ViewHolder {
    private View mProgressRoot;
    private ImageView mDefaultItemImage;
    private ImageView mBadgeRewarded;
    private ImageView mBadgeFinished;
    private TextView shortItemTitle;
    private ProgressBar mProgressBar;

    public PuzzleDefaultVH(View itemView) {
        super(itemView);
        mProgressRoot = itemView.findViewById(R.id.progressRoot);
        mDefaultItemImage = itemView.findViewById(R.id.defaultItemImage);
        mBadgeRewarded = itemView.findViewById(R.id.badgeRewarded);
        mBadgeFinished = itemView.findViewById(R.id.badgeFinished);
        shortItemTitle = itemView.findViewById(R.id.titleTop);
        mProgressBar = itemView.findViewById(R.id.progressBar);
    }

    public ImageView getDefaultItemImageView() {
        return mDefaultItemImage;
    }

    public ImageView getBadgeRewardedView() {
        return mBadgeRewarded;
    }

    public ImageView getBadgeFinishedView() {
        return mBadgeFinished;
    }

    public String getTitle() {
        return String.valueOf(shortItemTitle.getText());
    }

    public void setTitle(String value) {
        shortItemTitle.setText(value);
    }

    public void setBadgeRewardedVisibility(boolean isVisibility) {
        mBadgeRewarded.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setBadgeFinishedVisibility(ProgressVisibilityState visibility) {
        // Each state sets both views: BADGE_VISIBLE shows only the badge, PROGRESS_VISIBLE shows
        // only the progress area, and ALL_INVISIBLE hides both with GONE.
        switch (visibility) {
            case BADGE_VISIBLE:
                mBadgeFinished.setVisibility(View.VISIBLE);
                mProgressRoot.setVisibility(View.GONE);
                break;
            case PROGRESS_VISIBLE:
                mBadgeFinished.setVisibility(View.GONE);
                mProgressRoot.setVisibility(View.VISIBLE);
                break;
            case ALL_INVISIBLE:
                mBadgeFinished.setVisibility(View.GONE);
                mProgressRoot.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set this before setCurrentProgress, because ProgressBar clamps progress to the maximum at
     * the time of the call. For example, with max 10, a progress of 15 is shown as 10.
     */
    public void setMaxProgress(int max) {
        mProgressBar.setMax(max);
    }

    public void setCurrentProgress(int current) {
        mProgressBar.setProgress(current);
    }

    /**
     * Chooses which of the finished badge and the progress area setBadgeFinishedVisibility shows.
     */
    public enum ProgressVisibilityState {
        ALL_INVISIBLE,
        BADGE_VISIBLE,
        PROGRESS_VISIBLE
    }
}
