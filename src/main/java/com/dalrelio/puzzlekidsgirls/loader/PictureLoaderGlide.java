/*
 * Loads pictures into an ImageView with Glide, either from the app's asset folder or from a URL
 * string, and tells an optional callback when a picture is ready. The setters only store two flags
 * and the callback and return this for chaining. So they must be called before setPicFromAsset or
 * setPicFromUrl, which read the flags while building each request. The class registers itself as
 * the Glide listener on every request it builds.
 */
package com.dalrelio.puzzlekidsgirls.loader;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class PictureLoaderGlide extends PictureLoaderBase implements RequestListener<Drawable> {
    /**
     * Both flags start true; while set, each load adds thumbnail(0.2f) and override(300, 300) to
     * its request builder.
     */
    private boolean thumbnail = true;
    private boolean override = true;
    private ILoaderCallback loaderCallback;

    @Override
    public PictureLoaderGlide setOverride(boolean override) {
        this.override = override;
        return this;
    }

    @Override
    public PictureLoaderGlide setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    @Override
    public PictureLoaderGlide setLoaderCallback(ILoaderCallback loaderCallback) {
        this.loaderCallback = loaderCallback;
        return this;
    }

    @Override
    public void setPicFromAsset(ImageView imageView, String picturePath) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView)
                .load(Uri.parse("file:///android_asset/" + picturePath))
                .apply(getRequestOptions()).listener(this);

        if (thumbnail)
            requestBuilder.thumbnail(0.2f);
        if (override)
            requestBuilder.override(300, 300);
        requestBuilder.into(imageView);
    }

    @Override
    public void setPicFromUrl(ImageView imageView, String picturePath) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView)
                .load(picturePath).apply(getRequestOptions())
                .listener(this);

        if (thumbnail)
            requestBuilder.thumbnail(0.2f);
        if (override)
            requestBuilder.override(300, 300);
        requestBuilder.into(imageView);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The callback only signals that a load finished; returning false below still lets Glide
        // put the drawable into the ImageView.
        if (loaderCallback != null)
            loaderCallback.pictureLoad();
        return false;
    }

    private RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        // ALL keeps both the source data and the decoded, resized result in the disk cache, so
        // repeating the same load need not fetch or decode again.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestOptions;
    }
}
