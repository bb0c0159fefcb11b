package com.dalrelio.puzzlekidsgirls.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

public class AdsRequest {

    private static final String TEST_DEVICE_ID_1 = "C8186F0A05A27912AF8F301AB2CB4718";


    /**
     * Every call also sets the test device list on the global MobileAds request configuration, so
     * it applies to all later requests. The rest of it, such as the child-directed tag that the
     * splash screen sets, is kept.
     */
    public static AdRequest getAdRequest() {

        Bundle extras = new Bundle();
        // "G" caps the ad content rating and "npa" "1" asks for non-personalized ads.
        extras.putString("max_ad_content_rating", "G");
        extras.putString("npa", "1");

        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(getTestDevice())
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    private static List<String> getTestDevice() {

        // Arrays.asList returns a fixed-size list, so entries can only be changed here, not added
        // later.
        return Arrays.asList(
                TEST_DEVICE_ID_1,     // 0
                "BF20B39407E86DF67CD0FB96CE982BE8",   // 1
                "929F3C696066B6A0A91CF34AF29C9354"     // 2
        );
    }



}
