/*
 * Checks each way the launcher leaves the splash screen for the game: the ad running out its time,
 * Skip, no network, and the user coming back from a clicked ad. Delayed tasks wait until
 * Launch.idle moves the main looper's clock, so each test sets the time itself.
 */
package com.evnelia.color.pixel.digit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void newProcess() throws ReflectiveOperationException {
        Launch.newProcess();
    }

    /**
     * Passes only if the splash's next started activity is AppActivity (Launch.next asserts the
     * class name) and the splash is finishing, as toNextActivity calls finish right after
     * startActivity.
     */
    private static void assertGameStarted(SplashActivity splash) {
        Launch.next(splash, AppActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsThenGameStartsWhenItTimesOut() throws Exception {
        SplashActivity splash = (SplashActivity) Launch.launcher().get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The ready splash ad's view is expected as the container's only child.
        assertEquals(1, container.getChildCount());
        // At 2900 ms the 3000 ms ad timer has not fired, so nothing is started yet; the next 100
        // ms reaches 3000 ms.
        Launch.idle(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Launch.idle(100);
        assertGameStarted(splash);
    }

    @Test
    public void skippedSplashAdGoesToGameAtOnce() throws Exception {
        SplashActivity splash = (SplashActivity) Launch.launcher().get();
        // The splash ad's view is a frame whose child 0 is the ad text and child 1 the Skip
        // button, in the order the ad adds them.
        ViewGroup adView = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0);
        adView.getChildAt(1).performClick();
        assertEquals(View.GONE, adView.getVisibility());
        assertGameStarted(splash);
    }

    @Test
    public void withNoNetworkGameStartsAtOnce() throws Exception {
        // With no connected network the ad load fails on the looper turn run during setup, so the
        // game is expected with no idle call.
        Launch.network(false);
        assertGameStarted((SplashActivity) Launch.launcher().get());
    }

    @Test
    public void gameStartsWhenUserComesBackFromClickedAd() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<SplashActivity> controller = (ActivityController<SplashActivity>) Launch.launcher();
        SplashActivity splash = controller.get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // A click on the ad itself, not on Skip, must not move on yet.
        container.getChildAt(0).performClick();
        assertFalse(splash.isFinishing());
        // The return trip runs onResume, which moves on only when isClickAd was set by the click.
        controller.pause().stop().restart().start().resume();
        assertGameStarted(splash);
    }
}
