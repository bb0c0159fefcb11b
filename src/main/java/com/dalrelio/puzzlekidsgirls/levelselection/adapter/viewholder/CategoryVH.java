/*
 * Holds the views of a category row, which are a long image, a frame image and top and bottom
 * titles, all looked up once in the constructor. The setters take resource ids and resolve them
 * through the application's Resources before applying them.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;

public class CategoryVH extends RecyclerView.ViewHolder {
    private ImageView longItemImage;
    private TextView titleTop;
    private TextView titleBottom;
    private ImageView frameImage;

    public CategoryVH(View itemView) {
        super(itemView);
        longItemImage = itemView.findViewById(R.id.longItemImage);
        frameImage = itemView.findViewById(R.id.framePuzzleItem);
        titleTop = itemView.findViewById(R.id.titleTop);
        titleBottom = itemView.findViewById(R.id.titleBottom);
    }

    public ImageView getLongItemImageView() {
        return longItemImage;
    }

    public ImageView getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(int resourceId) {
        // resourceId must be a drawable resource id; it is loaded from the application's
        // Resources, not from the item view's context.
        frameImage.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(resourceId));
    }

    public TextView getTitleTop() {
        return titleTop;
    }

    public void setTitleTopString(String str) {
        titleTop.setText(str);
    }

    public TextView getTitleBottom() {
        return titleBottom;
    }

    public void setTitleBottomString(String str) {
        titleBottom.setText(str);
    }

    public void setTitleBottomColor(int color) {
        // color is a color resource id, not an ARGB value, and is resolved to the actual color
        // before it is set.
        this.titleBottom.setTextColor(MyApplication.getInstance().getResources().getColor(color));
    }


}
