package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner AdView (not served here). It is an empty view
 * that never fills: every loadAd answers on the main thread with onAdFailedToLoad. The layouts'
 * app:adSize and app:adUnitId attributes are not read.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is read when the answer runs, so one set just after this call still hears it,
     * as callers set it after loadAd.
     */
    public void loadAd(AdRequest adRequest) {
        NoFill.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
