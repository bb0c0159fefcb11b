/*
 * Holds a short special-puzzle item with one image and a bottom title, which is read back as a
 * String.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.R;

public class PuzzleSpecialShortVH extends RecyclerView.ViewHolder {
    private ImageView mItemImage;
    private TextView mBottomTitle;

    public PuzzleSpecialShortVH(View itemView) {
        super(itemView);
        mItemImage = itemView.findViewById(R.id.defaultItemImage);
        mBottomTitle = itemView.findViewById(R.id.titleBottom);
    }

    public ImageView getItemImageView() {
        return mItemImage;
    }

    public String getTitle() {
        return String.valueOf(mBottomTitle.getText());
    }

    public void setTitle(String value) {
        mBottomTitle.setText(value);
    }

}
