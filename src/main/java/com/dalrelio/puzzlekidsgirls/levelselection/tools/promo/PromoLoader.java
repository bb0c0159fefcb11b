/*
 * Loads promo icons from a URI into image views with Glide, showing a spinning progress drawable
 * until the image arrives, and passes the outcome to an optional callback. The request options are
 * built once in the constructor and shared by every load. This object is also the request listener
 * of every load it starts.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.tools.promo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;

public class PromoLoader implements RequestListener {

    private Context context;
    private RequestOptions requestOptions;
    private IPromoLoadCallback promoLoadCallback;

    /**
     * Reports only whether a load failed or succeeded, with no details.
     */
    public interface IPromoLoadCallback {
        void onLoadFailed();

        void onResourceReady();
    }

    public PromoLoader(Context context) {
        this.context = context;
        initRequestOptions();
    }

    public PromoLoader(Context context, IPromoLoadCallback promoLoadCallback) {
        this.context = context;
        this.promoLoadCallback = promoLoadCallback;
        initRequestOptions();
    }

    private void initRequestOptions() {
        requestOptions = new RequestOptions();
        // Glide reads this timeout in milliseconds, so a load gives up after two seconds.
        requestOptions.timeout(2000);
        requestOptions.placeholder(getProgressDrawable());
        // Caches both the downloaded data and the decoded image on disk, so repeat views can skip
        // the network.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void loadPromoIconFromOnline(ImageView imageView, Uri uri) {
        // Uses the application context, so the request is not bound to the lifecycle of the
        // hosting activity.
        Glide.with(MyApplication.getInstance())
                .load(uri).
                apply(requestOptions)
                .listener(this)
                .into(imageView);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (promoLoadCallback != null) promoLoadCallback.onLoadFailed();
        // Returning false here and in onResourceReady leaves Glide to handle the result as usual;
        // the callback only observes it.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (promoLoadCallback != null) promoLoadCallback.onResourceReady();
        return false;
    }

    private Drawable getProgressDrawable() {
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(15f);
        progressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorBlack));
        // Started at once so the placeholder is already spinning when Glide shows it.
        progressDrawable.start();
        return progressDrawable;
    }
}
