/*
 * Drives the app's launch under Robolectric with native graphics and saves a picture of each
 * screen it reaches. It builds the splash screen, advances the main looper's clock past the splash
 * delay, and then builds whatever screen the splash asked to start. If that menu in turn starts a
 * game screen, it builds that too. Robolectric only records started activities, so each next
 * screen is built by hand from the recorded intent. writeScreen lays each screen out at a fixed
 * 800x480 pixels and writes it as a PNG. settle lets queued work finish between steps.
 */
package com.dalrelio.puzzlekidsgirls;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command (not a test of its own: surefire's default includes leave it out).
 * It does the host's part: launches SplashActivity through the manifest, lets the splash delay pass,
 * opens the menu it starts, and writes a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock moves in two steps so the splash is drawn while it is still showing. The later
        // 2000 ms step lets its delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        writeScreen(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // This is the intent the splash passed to startActivity. Robolectric does not launch it,
        // so the menu is built below from it.
        Intent menuIntent = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", menuIntent);
        Activity menu = Robolectric.buildActivity(PuzzleMenuActivity.class, menuIntent).setup().get();
        settle();
        writeScreen(menu, "2-menu");

        // On a first launch the menu opens level 1 at once.
        Intent gameIntent = shadowOf(menu).getNextStartedActivity();
        if (gameIntent != null) {
            Activity game = Robolectric.buildActivity(PuzzleGameActivity.class, gameIntent).setup().get();
            settle();
            writeScreen(game, "3-game");
        }
    }

    /**
     * Twenty rounds advance the looper clock by 100 ms each, 2 s in all. The 50 ms real sleeps,
     * about 1 s in all, let background threads deliver results for the looper to run.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void writeScreen(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The qualifiers ask for 800x480 dp at mdpi, where one dp is one pixel, so the bitmap
        // matches the screen size.
        int width = 800, height = 480;
        // EXACTLY specs force the decor view to the bitmap's size before drawing, whatever its
        // last layout was.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file.getAbsolutePath());
    }
}
