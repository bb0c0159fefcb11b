/*
 * Holds the views of a collection item: an image, a reward badge, a value text and a title, looked
 * up once when the holder is created. The value is shown in the titleBottom view and the title in
 * the titleTop view, and the getters read the text back as a String.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;

public class CollectionsVH extends RecyclerView.ViewHolder {
    private ImageView mDefaultItemImage;
    private ImageView mBadgeRewarded;
    private TextView mValueTextView;
    private TextView shortItemTitle;

    public CollectionsVH(View itemView) {
        super(itemView);
        mDefaultItemImage = itemView.findViewById(R.id.defaultItemImage);
        mBadgeRewarded = itemView.findViewById(R.id.badgeRewarded);
        mValueTextView = itemView.findViewById(R.id.titleBottom);
        shortItemTitle = itemView.findViewById(R.id.titleTop);
    }

    public ImageView getDefaultItemImageView() {
        return mDefaultItemImage;
    }

    public ImageView getBadgeRewardedView() {
        return mBadgeRewarded;
    }

    public TextView getValueTextView() {
        return mValueTextView;
    }

    public TextView getTitleTextView() {
        return shortItemTitle;
    }

    public String getValue() {
        // String.valueOf turns the view's CharSequence into a plain String holding the currently
        // shown value.
        return String.valueOf(mValueTextView.getText());
    }

    public void setValue(String value) {
        mValueTextView.setText(value);
    }

    public String getTitle() {
        return String.valueOf(shortItemTitle.getText());
    }

    public void setTitle(String value) {
        shortItemTitle.setText(value);
    }

    public void setBadgeVisibility(boolean isVisibility) {
        // Hiding uses GONE, so the badge also gives up its layout space.
        mBadgeRewarded.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }
}
