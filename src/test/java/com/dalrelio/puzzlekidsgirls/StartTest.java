package com.dalrelio.puzzlekidsgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

    @Test
    public void splashOpensMenuAfterDelay() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(MyApplication.getInstance() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PuzzleMenuActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PuzzleMenuActivity> menu = Robolectric.buildActivity(PuzzleMenuActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(menu.get().findViewById(R.id.fragmentContainer));
    }
}
