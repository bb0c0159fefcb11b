/*
 * Holds a daily-puzzle item: a plain image and a Lottie frame whose title is drawn inside the
 * animation. One TextDelegate is made for the frame in the constructor and reused for every title
 * change.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;

public class PuzzleDayVH extends RecyclerView.ViewHolder {
    private ImageView mDefaultItemImage;
    private LottieAnimationView frameView;
    private TextDelegate textDelegate;

    public PuzzleDayVH(View itemView) {
        super(itemView);
        mDefaultItemImage = itemView.findViewById(R.id.defaultItemImage);
        frameView = itemView.findViewById(R.id.framePuzzleItem);
        textDelegate  = new TextDelegate(frameView);
    }

    public ImageView getDefaultItemImageView() {
        return mDefaultItemImage;
    }

    /**
     * id is a string resource; its text replaces the animation's text layer named "text", and the
     * delegate is set again so the frame shows the change.
     */
    public void setTextToTitle(int id) {
        String text = MyApplication.getInstance().getString(id);
        textDelegate.setText("text", text);
        frameView.setTextDelegate(textDelegate);
    }
}
