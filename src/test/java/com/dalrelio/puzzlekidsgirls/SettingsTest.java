/*
 * Tests the settings dialog, opened from the menu and from the game, and the child-mode purchase.
 * Choices are checked in the shared preferences read by prefs(), under the keys "sound", "music",
 * "difficulty" and "childMode". A switch's state shows as its Lottie frame: the second test pairs
 * frame 29 with a saved false and frame 0 with a saved true. reportPurchase() delivers a completed
 * child-mode purchase, and the restart step clears the Settings singleton so that it reads the
 * preferences again.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.game;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.menu;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.openPuzzleOfTheDay;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.prefs;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.reportPurchase;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.setField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrelio.puzzlekidsgirls.dialog.ChildModeDialog;
import com.dalrelio.puzzlekidsgirls.dialog.SettingsDialog;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Settings dialog (menu and game) and child mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingsTest {

    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    /**
     * Default settings: sound on (frame 0) and child mode off (frame 29). The await lets the
     * animation composition load before its frame is read.
     */
    @Test
    public void settingsFromMenuSaveChoicesAndNextBoardUsesDifficulty() throws Exception {
        PuzzleMenuActivity menu = menu();
        menu.findViewById(R.id.buttonSettings).performClick();
        View v = fragment(menu, SettingsDialog.class).requireView();
        LottieAnimationView sound = v.findViewById(R.id.soundSwitch);
        LottieAnimationView music = v.findViewById(R.id.musicSwitch);
        LottieAnimationView child = v.findViewById(R.id.childmodeSwitch);
        await(() -> child.getComposition() != null && child.getFrame() == 29);
        assertEquals(0, sound.getFrame());
        assertTrue(v.findViewById(R.id.diff_btn_1).isSelected());
        // The level-0 difficulty button stays hidden while child mode is off. It shows once child
        // mode is bought, as the restart step checks.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.diff_btn_0).getVisibility());

        sound.performClick();
        music.performClick();
        v.findViewById(R.id.diff_btn_3).performClick();
        // Each tap is saved at once, with no need to close the dialog.
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("music", true));
        assertEquals(3, prefs().getInt("difficulty", 1));
        assertTrue(v.findViewById(R.id.diff_btn_3).isSelected());

        for (int id : new int[]{R.id.ppLink, R.id.siteLink}) {
            TextView link = v.findViewById(id);
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
            // Each link has a link movement method and exactly one URL span, so it is tappable.
            assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        }

        child.performClick();
        // In the menu, the child-mode switch opens the purchase dialog.
        assertNotNull(fragment(menu, ChildModeDialog.class));

        PuzzleView board = openPuzzleOfTheDay(menu).get().findViewById(R.id.puzzleView);
        // Difficulty 3 cuts 6x6, which is 36 pieces. The board fills asynchronously, hence the
        // await.
        await(() -> board.getPieces() != null && board.getPieces().size() == 36);
    }

    @Test
    public void dialogInGameShowsSavedChildModeStateAndItsSwitchDoesNothing() throws Exception {
        // commit writes synchronously, so the game reads these values when it opens.
        prefs().edit().putBoolean("sound", false).putBoolean("childMode", true).putInt("difficulty", 0).commit();
        PuzzleGameActivity game = game();
        game.findViewById(R.id.buttonSettings).performClick();
        View v = fragment(game, SettingsDialog.class).requireView();
        LottieAnimationView sound = v.findViewById(R.id.soundSwitch);
        await(() -> sound.getComposition() != null && sound.getFrame() == 29);
        assertEquals(0, ((LottieAnimationView) v.findViewById(R.id.childmodeSwitch)).getFrame());
        assertEquals(View.VISIBLE, v.findViewById(R.id.diff_btn_0).getVisibility());
        assertTrue(v.findViewById(R.id.diff_btn_0).isSelected());

        // In the game, the same switch opens no purchase dialog.
        v.findViewById(R.id.childmodeSwitch).performClick();
        assertNull(fragment(game, ChildModeDialog.class));
    }

    @Test
    public void childModeBoughtTurnsAdsOffAndSurvivesRestart() throws Exception {
        PuzzleMenuActivity menu = menu();
        View banner = menu.findViewById(R.id.adView);
        menu.findViewById(R.id.buttonChildmode).performClick();
        View dialog = fragment(menu, ChildModeDialog.class).requireView();
        View layout = LayoutInflater.from(menu).inflate(R.layout.dialog_childmode, null);
        // With no price from billing, the dialog keeps the layout's own price text.
        assertEquals(price(layout), price(dialog));
        dialog.findViewById(R.id.childModeBtn).performClick();
        assertNull(fragment(menu, ChildModeDialog.class));
        // The first log under the BillingDataSource tag names the INAPP childmode purchase.
        assertTrue(ShadowLog.getLogsForTag("BillingDataSource").get(0).msg.contains("INAPP childmode"));
        // The stand-in answers unpaid: nothing changes.
        assertFalse(Settings.getInstance(menu).isChildModeOn());
        assertTrue(MyApplication.getInstance().getShowAds());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Once a purchase is reported, it is saved, ads turn off, and both the child-mode button
        // and the banner hide on the open menu.
        reportPurchase();
        assertTrue(prefs().getBoolean("childMode", false));
        assertFalse(MyApplication.getInstance().getShowAds());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.buttonChildmode).getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Restart: a new process reads the saved settings again, then the app starts.
        setField(Settings.class, "instance", null);
        MyApplication.getInstance().onCreate();
        PuzzleMenuActivity again = menu();
        assertFalse(MyApplication.getInstance().getShowAds());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.adView).getVisibility());
        again.findViewById(R.id.buttonSettings).performClick();
        assertEquals(View.VISIBLE, fragment(again, SettingsDialog.class).requireView()
                .findViewById(R.id.diff_btn_0).getVisibility());
    }

    /**
     * A purchase reported while a game is open hides that game's banner at once.
     */
    @Test
    public void purchaseReportedDuringGameHidesItsBanner() throws Exception {
        PuzzleGameActivity game = game();
        assertEquals(View.VISIBLE, game.findViewById(R.id.adView).getVisibility());
        reportPurchase();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.adView).getVisibility());
        assertTrue(prefs().getBoolean("childMode", false));
    }

    @Test
    public void purchaseDialogShowsThePriceBillingGives() {
        PuzzleMenuActivity menu = menu();
        // setPrice runs before show, so the dialog shows the given text in place of the layout's
        // default.
        ChildModeDialog.newInstance().setPrice("2,49 €").show(menu);
        assertEquals("2,49 €", price(fragment(menu, ChildModeDialog.class).requireView()));
    }

    private static String price(View purchase) {
        return ((TextView) purchase.findViewById(R.id.priceTxt)).getText().toString();
    }
}
