/*
 * Fans analytics events out to every registered ILogSend sender. Each public event method loops
 * over the senders in the order they were added and forwards the call, turning int ids and
 * difficulties into decimal strings where the interface takes strings. Senders must be added with
 * setLogSend before events are fired; with none registered, every event is silently dropped. The
 * whole days since first install are computed once, in the constructor, and attached to both
 * puzzle-finish events.
 */
package com.dalrelio.puzzlekidsgirls.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Analytics {

    /**
     * Fixed for the object's lifetime; an instance kept across midnight keeps reporting the day
     * count from when it was built.
     */
    private int dayAfterInstall;
    /**
     * Receivers of every event; duplicates are not filtered, so adding one sender twice makes it
     * get each event twice.
     */
    private ArrayList<ILogSend> logSends = new ArrayList<>();
    private WeakReference<SharedPreferences> prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Reads the default shared preferences of the given context and computes the install age
     * before any sender is attached.
     */
    private Analytics(Context context) {
        prefs = new WeakReference<>(PreferenceManager.getDefaultSharedPreferences(context));
        prefsEditor = prefs.get().edit();
        prefsEditor.apply();

        dayAfterInstall = dayAfterInstall(context);
    }

    /**
     * Builds a fresh instance on each call rather than returning a shared one, so senders added to
     * one instance do not reach events fired through another.
     */
    public static Analytics getInstance(Context context) {
        return new Analytics(context);
    }

    /**
     * Returns this so registrations can be chained, e.g.
     * getInstance(ctx).setLogSend(a).setLogSend(b).
     */
    public Analytics setLogSend(ILogSend logSend) {
        logSends.add(logSend);
        return this;
    }

    public void clickPuzzleDay(){
        for (ILogSend log : logSends) {
            log.clickPuzzleDay();
        }
    }

    public void openDialogChildMode(){
        for (ILogSend log : logSends) {
            log.openDialogChildMode();
        }
    }

    public void purchaseChildMode(){
        for (ILogSend log : logSends) {
            log.purchaseChildMode();
        }
    }

    public void firstLaunchDialogDifficulty(String difficulty){
        for (ILogSend log : logSends) {
            log.firstLaunchDialogDifficulty(difficulty);
        }
    }

    public void settingsDialogDifficulty(String difficulty){
        for (ILogSend log : logSends) {
            log.settingsDialogDifficulty(difficulty);
        }
    }

    /**
     * Level id and difficulty go out as decimal strings. isSpecial chooses puzzleSpecialFinish or
     * puzzleFinish for every sender, never both.
     */
    public void puzzleFinish(boolean isSpecial, String category, int levelId, int difficulty){
        for (ILogSend log : logSends) {
            if (isSpecial) {
                log.puzzleSpecialFinish(category, String.valueOf(levelId), String.valueOf(difficulty), dayAfterInstall);
            } else {
                log.puzzleFinish(category, String.valueOf(levelId), String.valueOf(difficulty), dayAfterInstall);
            }
        }
    }

    /**
     * The level id is passed on as a decimal string.
     */
    public void puzzleRewardedUnlock(String category, int levelId){
        for (ILogSend log : logSends) {
            log.puzzleRewardedUnlock(category, String.valueOf(levelId));
        }
    }

    public void categoryFinish(String category){
        for (ILogSend log : logSends) {
            log.categoryFinish(category);
        }
    }

    public void onAdLoaded(String adName, String network) {
        for (ILogSend log : logSends) {
            log.onAdLoaded(adName, network);
        }
    }

    public void onAdFailedToLoad(AdError adError, String adName, String network) {
        for (ILogSend log : logSends) {
            log.onAdFailedToLoad(adError, adName, network);
        }
    }

    public void onAdOpened(String adName, String network) {
        for (ILogSend log : logSends) {
            log.onAdOpened(adName, network);
        }
    }

    public void onAdClicked(String adName, String network) {
        for (ILogSend log : logSends) {
            log.onAdClicked(adName, network);
        }
    }

    public void rate(String category){
        for (ILogSend log : logSends) {
            log.rate(category);
        }
    }

    public void share(String category){
        for (ILogSend log : logSends) {
            log.share(category);
        }
    }

    /**
     * The level id is passed on as a decimal string.
     */
    public void shareImage(int levelId){
        for (ILogSend log : logSends) {
            log.shareImage(String.valueOf(levelId));
        }
    }

    public void promoClick(String target){
        for (ILogSend log : logSends) {
            log.promoClick(target);
        }
    }

    /**
     * Returns the amount of day passed since app installed.
     *
     * @return days after install.
     */
    private int dayAfterInstall(Context context) {
        // Stays 0 if the package lookup fails, so a failed lookup reports the same value as day
        // one.
        int dayAfterInstall = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long installed = pInfo.firstInstallTime;
            // Integer division truncates to whole days: installed 36 hours ago gives 129600000 ms
            // / 86400000 = 1.
            dayAfterInstall = (int) ((System.currentTimeMillis() - installed) / (1000L * 60L * 60L * 24L));

            Log.i("DATE_LOG","DATE_LOG - " + dayAfterInstall);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return dayAfterInstall;
    }
}
