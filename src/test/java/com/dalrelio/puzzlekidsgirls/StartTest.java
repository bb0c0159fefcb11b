package com.dalrelio.puzzlekidsgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.Animation;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

    @Test
    public void splashOpensMenuAfterDelay() throws Exception {
        // The ads stand-in's state is static and outlives earlier tests in this JVM: start it unset.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        Field status = MobileAds.class.getDeclaredField("initializationStatus");
        status.setAccessible(true);
        status.set(null, null);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(MyApplication.getInstance() != null);
        Animation animation = splash.get().findViewById(R.id.splashScreen).getAnimation();
        assertNotNull("splash image not animated", animation);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertNotNull("ads SDK not started", MobileAds.getInitializationStatus());

        // Showing the window advances the looper's clock by about 1.5 s, short of the 2 s delay.
        assertFalse(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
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
