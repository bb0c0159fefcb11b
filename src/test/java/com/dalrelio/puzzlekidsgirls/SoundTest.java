package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.SettingsTest.menu;
import static com.dalrelio.puzzlekidsgirls.SettingsTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;

import com.dalrelio.puzzlekidsgirls.dialog.SettingsDialog;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.popkovanton.utils.music.MusicDefault;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * Sound effects and music against the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SoundTest {

    @Rule
    public final TestRule process = SettingsTest.process();

    /** Lets the shadow player open the music track, a minute long. */
    @Before
    public void musicTrack() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void tapSnapAndWinPlayTheirSoundsWhileSoundIsOn() throws Exception {
        menu().findViewById(R.id.buttonSettings).performClick();
        assertTrue(effects().wasResourcePlayed(R.raw.click));
        PuzzleGameActivity game = SettingsTest.game();
        SettingsTest.solve(game);
        assertTrue(effects().wasResourcePlayed(R.raw.chpok));
        assertTrue(effects().wasResourcePlayed(R.raw.win));
    }

    @Test
    public void soundSwitchedOffSilencesTapsSnapsAndWin() throws Exception {
        PuzzleMenuActivity menu = menu();
        menu.findViewById(R.id.buttonSettings).performClick();
        View settings = shown(menu, SettingsDialog.class).requireView();
        settings.findViewById(R.id.soundSwitch).performClick();
        settings.findViewById(R.id.btnClose).performClick();
        effects().clearPlayed();

        menu.findViewById(R.id.buttonSettings).performClick();
        SettingsTest.solve(SettingsTest.game());
        assertFalse(effects().wasResourcePlayed(R.raw.click));
        assertFalse(effects().wasResourcePlayed(R.raw.chpok));
        assertFalse(effects().wasResourcePlayed(R.raw.win));
    }

    @Test
    public void musicCarriesIntoGamePausesOnWinAndStopsInBackground() throws Exception {
        ActivityController<PuzzleMenuActivity> menu = SettingsTest.start(PuzzleMenuActivity.class, null);
        MediaPlayer music = music();
        assertTrue(music.isPlaying());
        ActivityController<PuzzleGameActivity> game = SettingsTest.openPuzzleOfTheDay(menu.get());
        menu.pause().stop();
        assertTrue(music.isPlaying());

        SettingsTest.solve(game.get());
        assertFalse(music.isPlaying());
        // With the win dialog the music setting is read again.
        SettingsTest.idleFor(4);
        assertTrue(music.isPlaying());

        game.pause().stop();
        assertFalse(music.isPlaying());
    }

    @Test
    public void musicSwitchedOffStopsAndStaysOffInGame() throws Exception {
        PuzzleMenuActivity menu = menu();
        MediaPlayer music = music();
        assertTrue(music.isPlaying());
        menu.findViewById(R.id.buttonSettings).performClick();
        shown(menu, SettingsDialog.class).requireView().findViewById(R.id.musicSwitch).performClick();
        assertFalse(music.isPlaying());
        SettingsTest.openPuzzleOfTheDay(menu);
        assertFalse(music.isPlaying());
    }

    private static ShadowSoundPool effects() throws Exception {
        Field pool = Sound.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(Sound.getInstance(RuntimeEnvironment.getApplication())));
    }

    /** The one player of the music stand-in. */
    private static MediaPlayer music() throws Exception {
        Field player = MusicDefault.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(MusicDefault.getInstance(RuntimeEnvironment.getApplication()));
    }
}
