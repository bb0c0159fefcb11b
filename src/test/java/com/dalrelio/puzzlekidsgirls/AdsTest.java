/*
 * Tests that a rewarded level in the cats category opens only after a watched ad, stays locked
 * when the ad fails or is closed early, and opens at once after a purchase, and that leaving a
 * game starts one interstitial load unless ads are off. rewardedTile reaches the level's tile
 * through the menu and the category screen. giveAd puts a hand-made RewardedAd into the menu's
 * rewarded slot by reflection, since none loads in the test. Interstitial loads are counted from
 * the "ADS" log, before and after leaving a game.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.field;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.holder;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.menu;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.openPuzzleOfTheDay;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.reportPurchase;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.setField;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.startedLevel;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedCore;
import com.dalrelio.puzzlekidsgirls.dialog.RewardedCancelDialog;
import com.dalrelio.puzzlekidsgirls.dialog.RewardedNotReadyDialog;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleRewardedManager;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.CategoryFragment;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Rewarded levels and the interstitial after a game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AdsTest {

    /**
     * Level id matched against the tiles' levelId and passed to PuzzleRewardedManager to read its
     * locked state.
     */
    private static final int REWARDED_LEVEL = 4;

    /**
     * First-launch state 3 stops the menu from opening level 1 by itself, so the only started
     * activity the tests read comes from their own taps.
     */
    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    @Test
    public void rewardedLevelAsksForAdAndEarnedRewardUnlocksItForGood() throws Exception {
        PuzzleMenuActivity menu = menu();
        View tile = rewardedTile(menu);
        // No ad is loaded yet, so the tap shows the not-ready dialog and starts no screen.
        tap(tile);
        assertNotNull(fragment(menu, RewardedNotReadyDialog.class));
        assertNull(shadowOf(menu).getNextStartedActivity());

        // An ad that fails to show is dropped, not offered again.
        giveAd(menu, false, false);
        tap(tile);
        assertNull(shadowOf(menu).getNextStartedActivity());
        // rewardedPictureOpen is read as a RewardedCore; after the failed show it reports no
        // video, so the failing ad was dropped.
        assertFalse(((RewardedCore) field(menu, "rewardedPictureOpen")).isVideoLoaded());

        giveAd(menu, true, true);
        tap(tile);
        assertEquals(REWARDED_LEVEL, startedLevel(menu));
        // A new manager reads false here after the reward and true in the cancel test, so the
        // unlock outlives the tile and the screen.
        assertFalse(new PuzzleRewardedManager().setPuzzleLevel(REWARDED_LEVEL).getState(true));

        // No ad is loaded now; the unlocked level opens without one.
        tap(tile);
        // startedLevel consumed the first intent, so this one comes from the second tap.
        assertEquals(REWARDED_LEVEL, startedLevel(menu));
    }

    @Test
    public void cancelledAdShowsCancelDialogAndKeepsLevelLocked() throws Exception {
        // The controller is kept so the screen can be recreated later.
        ActivityController<PuzzleMenuActivity> screen = start(PuzzleMenuActivity.class, null);
        PuzzleMenuActivity menu = screen.get();
        View tile = rewardedTile(menu);
        giveAd(menu, true, false);
        tap(tile);
        assertNotNull(fragment(menu, RewardedCancelDialog.class));
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Closing early earns nothing, so the level still needs an ad.
        assertTrue(new PuzzleRewardedManager().setPuzzleLevel(REWARDED_LEVEL).getState(true));
        // Recreated, as on turning the device, the dialog shows again.
        assertNotNull(fragment(screen.recreate().get(), RewardedCancelDialog.class));
    }

    @Test
    public void withAdsOffRewardedLevelOpensAtOnce() throws Exception {
        PuzzleMenuActivity menu = menu();
        View tile = rewardedTile(menu);
        // The purchase reaches the listener the menu set on billing, which turns ads off before
        // the tap.
        reportPurchase();
        tap(tile);
        assertEquals(REWARDED_LEVEL, startedLevel(menu));
        // Although no ad is loaded, the not-ready dialog stays away.
        assertNull(fragment(menu, RewardedNotReadyDialog.class));
    }

    @Test
    public void leavingGameAsksForInterstitialAndLoadsAnew() throws Exception {
        // One load on leaving the game: the difference of the two log counts.
        assertEquals(1, interstitialLoadsOnLeavingGame(menu()));
    }

    @Test
    public void withAdsOffLeavingGameAsksForNoInterstitial() throws Exception {
        PuzzleMenuActivity menu = menu();
        reportPurchase();
        assertEquals(0, interstitialLoadsOnLeavingGame(menu));
    }

    /** Opens the cats category from the menu and finds its rewarded level's tile. */
    private static View rewardedTile(PuzzleMenuActivity menu) throws Exception {
        tap(holder(menu.findViewById(R.id.rvMenu), item -> item.getItem() instanceof Category
                && "cats".equals(((Category) item.getItem()).getCategoryId())).itemView);
        // The category screen's list replaces the menu's list once the category tile is tapped;
        // holder waits for its children.
        return holder(fragment(menu, CategoryFragment.class).getRvMenu(), item -> item.getItem() instanceof PuzzleLevel
                && ((PuzzleLevel) item.getItem()).getLevelId() == REWARDED_LEVEL).itemView;
    }

    /**
     * Hands the menu's rewarded slot an ad as the ads SDK would load one (the stand-in never does).
     * Shown, it fails to show, or is watched to the end (reward earned) or closed early, then dismissed.
     */
    private static void giveAd(PuzzleMenuActivity menu, boolean shows, boolean earned) throws Exception {
        // show calls the callback that setFullScreenContentCallback stored, so the app must set it
        // before showing the ad.
        RewardedAd ad = new RewardedAd() {
            private FullScreenContentCallback callback;

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                // A failed show ends the flow at once: no reward and no dismissal follow.
                if (!shows) {
                    callback.onAdFailedToShowFullScreenContent(new AdError());
                    return;
                }
                // Reward, when earned, comes between the shown and dismissed calls.
                callback.onAdShowedFullScreenContent();
                if (earned) listener.onUserEarnedReward(new RewardItem() {
                });
                callback.onAdDismissedFullScreenContent();
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
        // rewardedPictureOpen is read from the menu; mRewardedAd is found on its class or a class
        // above it.
        setField(field(menu, "rewardedPictureOpen"), "mRewardedAd", ad);
    }

    /**
     * Opens a game from the menu and leaves it by its home button. Each interstitial load the app
     * starts is answered (stand-in: no fill) and logged.
     */
    private static int interstitialLoadsOnLeavingGame(PuzzleMenuActivity menu) throws Exception {
        // Loads the menu started on opening are logged now and fall into the baseline, not into
        // the count.
        idle();
        long before = ShadowLog.getLogsForTag("ADS").stream().filter(log -> log.msg.equals("onAdFailedToLoad")).count();
        PuzzleGameActivity game = openPuzzleOfTheDay(menu).get();
        game.findViewById(R.id.buttonHome).performClick();
        idle();
        // A finishing game shows the home button took the leave path.
        assertTrue(game.isFinishing());
        return (int) (ShadowLog.getLogsForTag("ADS").stream().filter(log -> log.msg.equals("onAdFailedToLoad")).count() - before);
    }
}
