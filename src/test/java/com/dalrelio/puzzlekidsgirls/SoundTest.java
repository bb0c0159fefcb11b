/*
 * Tests sound effects and music against the settings. effects() records which raw resources were
 * played and can be cleared. music() returns the music MediaPlayer, whose playing state is
 * checked. setUp calls musicTrack() before each test, and solve() completes a game board, which
 * plays the snap and win effects.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.effects;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.fragment;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.game;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.menu;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.music;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.musicTrack;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.openPuzzleOfTheDay;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.solve;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;

import com.dalrelio.puzzlekidsgirls.dialog.SettingsDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Sound effects and music against the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SoundTest {

    @Rule
    public final TestRule process = newProcess().pastFirstLaunch();

    @Before
    public void setUp() {
        musicTrack();
    }

    @Test
    public void tapSnapAndWinPlayTheirSoundsWhileSoundIsOn() throws Exception {
        // A tap on the settings button plays the click effect.
        menu().findViewById(R.id.buttonSettings).performClick();
        assertTrue(effects().wasResourcePlayed(R.raw.click));
        PuzzleGameActivity game = game();
        solve(game);
        assertTrue(effects().wasResourcePlayed(R.raw.chpok));
        assertTrue(effects().wasResourcePlayed(R.raw.win));
    }

    @Test
    public void soundSwitchedOffSilencesTapsSnapsAndWin() throws Exception {
        PuzzleMenuActivity menu = menu();
        menu.findViewById(R.id.buttonSettings).performClick();
        View settings = fragment(menu, SettingsDialog.class).requireView();
        settings.findViewById(R.id.soundSwitch).performClick();
        // The dialog is closed after sound is switched off, then the record is cleared, so only
        // sounds played afterwards count.
        settings.findViewById(R.id.btnClose).performClick();
        effects().clearPlayed();

        // This tap checks that button clicks are silenced as well.
        menu.findViewById(R.id.buttonSettings).performClick();
        solve(game());
        assertFalse(effects().wasResourcePlayed(R.raw.click));
        assertFalse(effects().wasResourcePlayed(R.raw.chpok));
        assertFalse(effects().wasResourcePlayed(R.raw.win));
    }

    @Test
    public void musicCarriesIntoGamePausesOnWinAndStopsInBackground() throws Exception {
        ActivityController<PuzzleMenuActivity> menu = start(PuzzleMenuActivity.class, null);
        MediaPlayer music = music();
        assertTrue(music.isPlaying());
        ActivityController<PuzzleGameActivity> game = openPuzzleOfTheDay(menu.get());
        // The menu stops while the game is in front, and the music keeps playing.
        menu.pause().stop();
        assertTrue(music.isPlaying());

        solve(game.get());
        assertFalse(music.isPlaying());
        // With the win dialog the music setting is read again.
        idle(4000);
        assertTrue(music.isPlaying());

        // With the game in the background the music stops.
        game.pause().stop();
        assertFalse(music.isPlaying());
    }

    @Test
    public void musicSwitchedOffStopsAndStaysOffInGame() throws Exception {
        PuzzleMenuActivity menu = menu();
        MediaPlayer music = music();
        assertTrue(music.isPlaying());
        menu.findViewById(R.id.buttonSettings).performClick();
        // Switching music off in the dialog stops the player at once, and opening a game does not
        // restart it.
        fragment(menu, SettingsDialog.class).requireView().findViewById(R.id.musicSwitch).performClick();
        assertFalse(music.isPlaying());
        openPuzzleOfTheDay(menu);
        assertFalse(music.isPlaying());
    }
}
