package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdError (not served here): what the ad callbacks hand
 * on when something went wrong. Nothing here reads its contents.
 */
public class AdError {
}
