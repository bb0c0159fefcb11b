/*
 * Holds a long special-puzzle item: an image and a Lottie lock frame whose animation and text
 * layers this holder drives. All three text setters write into one shared TextDelegate, so each
 * replacement stays in place when another layer is changed later.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;

public class PuzzleSpecialLongVH extends RecyclerView.ViewHolder {
    private ImageView longItemImage;
    private LottieAnimationView frameLock;
    private TextDelegate textDelegate;

    public PuzzleSpecialLongVH(View itemView) {
        super(itemView);
        longItemImage = itemView.findViewById(R.id.longItemImage);
        frameLock = itemView.findViewById(R.id.frameLock);
        textDelegate = new TextDelegate(frameLock);
    }

    public ImageView getLongItemImageView() {
        return longItemImage;
    }

    public LottieAnimationView getFrameLock() {
        return frameLock;
    }


    public void playAnimation() {
        frameLock.playAnimation();
    }

    public void pauseAnimation() {
        frameLock.pauseAnimation();
    }

    /**
     * Jumps straight to the last frame without playing the animation; animationToStart does the
     * same for the first frame.
     */
    public void animationToEnd() {
        frameLock.setProgress(1.0f);
    }

    public void animationToStart() {
        frameLock.setProgress(0.0f);
    }

    /**
     * Each of these setters resolves a string resource and replaces the text layer it names
     * ("txt_special", "txt_no_open_1" or "txt_open_1"), then sets the delegate again on the frame.
     */
    public void setTextToTopTitle(int id) {
        String text = MyApplication.getInstance().getString(id);
        textDelegate.setText("txt_special", text);
        frameLock.setTextDelegate(textDelegate);
    }

    public void setTextToBottomTitleClose(int id) {
        String text = MyApplication.getInstance().getString(id);
        textDelegate.setText("txt_no_open_1", text);
        frameLock.setTextDelegate(textDelegate);
    }

    public void setTextToBottomTitleOpen(int id) {
        String text = MyApplication.getInstance().getString(id);
        textDelegate.setText("txt_open_1", text);
        frameLock.setTextDelegate(textDelegate);
    }
}
