package com.dalrelio.puzzlekidsgirls;

import android.app.Application;
import android.content.Context;

import com.dalrelio.feature.billing.BillingDataSource;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;

/**
 * Application named in the manifest. It holds the one billing source the activities observe and
 * the flag that decides whether ads are shown.
 */
public class MyApplication extends Application {

    /**
     * Smallest width in dp from which a device counts as a tablet, the sw600dp bucket.
     */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    /**
     * Set in onCreate, so it is null only before the application has started.
     */
    public static MyApplication instance;

    private BillingDataSource billing;

    private boolean showAds;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Ads are off only when child mode was bought; a purchase reported later turns them off
        // through setShowAds.
        showAds = !Settings.getInstance(this).isChildModeOn();

        billing = new BillingDataSource(this);
        // The sound effects load in the background; starting now has them ready by the first tap.
        Sound.getInstance(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The same instance for every activity; each adds it as a lifecycle observer and sets its own
     * listener on it.
     */
    public BillingDataSource getBilling() {
        return billing;
    }

    public boolean getShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    /**
     * True for a smallest screen width of 600 dp or more, the same bucket as layout-sw600dp.
     */
    public boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }
}
