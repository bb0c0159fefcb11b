package com.dalrelio.puzzlekidsgirls.loader;

import android.widget.ImageView;

/**
 * Loads a picture into an ImageView. The setters return the loader, so a request can be set up in
 * one chain before the load call.
 */
public abstract class PictureLoaderBase {

    /**
     * True loads the picture at a fixed reduced size instead of the view's own size.
     */
    public abstract PictureLoaderBase setOverride(boolean override);

    /**
     * True shows a small copy first, until the full picture is ready.
     */
    public abstract PictureLoaderBase setThumbnail(boolean thumbnail);

    public abstract PictureLoaderBase setLoaderCallback(ILoaderCallback loaderCallback);

    /**
     * picturePath is relative to src/main/assets, e.g. "img/cats/3.jpg".
     */
    public abstract void setPicFromAsset(ImageView imageView, String picturePath);

    public abstract void setPicFromUrl(ImageView imageView, String picturePath);

    /**
     * Told when a picture has been loaded.
     */
    public interface ILoaderCallback {
        void pictureLoad();
    }
}
