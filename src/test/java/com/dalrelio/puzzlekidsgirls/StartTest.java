/*
 * Checks the app's first launch under Robolectric. The splash screen brings up the application
 * singleton, animates its image, and starts the ads SDK with child-directed treatment. It finishes
 * only after its delay and hands over to the menu, which keeps the child-directed setting.
 * Robolectric records the next activity instead of launching it, so the test builds the menu from
 * the recorded intent.
 */
package com.dalrelio.puzzlekidsgirls;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.idle;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.animation.Animation;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

    /** A new process also starts the ads stand-in unset. */
    @Rule
    public final TestRule process = newProcess();

    @Test
    public void splashOpensMenuAfterDelay() throws Exception {
        ActivityController<SplashActivity> splash = start(SplashActivity.class, null);
        assertTrue(MyApplication.getInstance() != null);
        // View.getAnimation is non-null only while an animation is set on the view.
        Animation animation = splash.get().findViewById(R.id.splashScreen).getAnimation();
        assertNotNull("splash image not animated", animation);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertNotNull("ads SDK not started", MobileAds.getInitializationStatus());

        // Showing the window advances the looper's clock by about 1.5 s, short of the 2 s delay.
        assertFalse(splash.get().isFinishing());
        // A null next intent shows startActivity has not yet been called.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // Added to the roughly 1.5 s already passed, this carries the clock past the 2 s delay
        // with room to spare.
        idle(2100);
        assertTrue(splash.get().isFinishing());
        // Taking the intent also removes it from Robolectric's queue of started activities.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PuzzleMenuActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PuzzleMenuActivity> menu = start(PuzzleMenuActivity.class, next);
        // Lets the menu's start-up work run before its fragment container is looked up.
        idle();
        assertNotNull(menu.get().findViewById(R.id.fragmentContainer));
        // Checked again after the menu has started, to show that its setup leaves the splash's ad
        // setting in place.
        assertEquals("ad requests stay child-directed", RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }
}
