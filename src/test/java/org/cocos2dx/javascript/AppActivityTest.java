/*
 * Drives the game activity's ads and back key through its static calls and checks what the player
 * and the script would see. The ads show as dialogs and the banner as a view, each load answering
 * on the main looper, and the script side is read back from the log that the bridge writes. Every
 * test clears static state first and reaches the game through the launcher, with the splash timer
 * run out.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evnelia.color.pixel.digit.Launch;
import com.evnelia.color.pixel.digit.sdk.AdContainerView;
import com.evnelia.color.pixel.digit.utils.DensityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void newProcess() throws ReflectiveOperationException {
        Launch.newProcess();
    }

    /**
     * getLatestAlertDialog gives null when no dialog was built, and the isShowing call would then
     * throw NullPointerException.
     */
    private static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle(0) runs tasks already posted, such as the dismiss callback and any reload it
        // starts, without moving the clock.
        Launch.idle(0);
    }

    /**
     * Each evalString call is one log entry under the bridge's tag, so this gives the script run
     * so far, one call per line.
     */
    private static String script() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static AdContainerView banner(AppActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        // AppActivity adds the banner container last with addContentView, so it is the content
        // view's last child.
        return (AdContainerView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void interstitialShowsAtMostOnceInTwoMinutes() throws Exception {
        Launch.game();
        // Closing the interstitial and asking again at once must show no new dialog: the latest
        // stays the closed one.
        AppActivity.showInterAD();
        AlertDialog ad = shownDialog();
        press(ad, DialogInterface.BUTTON_NEGATIVE);
        AppActivity.showInterAD();
        Launch.idle(0);
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void interstitialNotReadyIsLoadedThenShown() throws Exception {
        // The preload fails with no network; once the network is back, a request is expected to
        // load and show within the posted turn.
        Launch.network(false);
        Launch.game();
        Launch.network(true);
        AppActivity.showInterAD();
        Launch.idle(0);
        shownDialog();
    }

    @Test
    public void watchedVideoRewardsTheScript() throws Exception {
        Launch.game();
        AppActivity.showVideoAD();
        press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        // The reward first calls the script's end callback with true; more script may follow,
        // hence startsWith.
        assertTrue(script().startsWith("if(window.videoEndCallback) {window.videoEndCallback(true);"));
    }

    @Test
    public void watchedVideoIsLoadedOnceAfterward() throws Exception {
        Launch.game();
        AppActivity.showVideoAD();
        // The network is off before Watched, so the reload after the close fails once.
        Launch.network(false);
        press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        // A single reload failed, so the next try is 2 s away.
        Launch.network(true);
        Launch.idle(2000);
        AppActivity.showVideoAD();
        shownDialog();
    }

    @Test
    public void videoClosedEarlyGivesNoReward() throws Exception {
        Launch.game();
        AppActivity.showVideoAD();
        press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Close without Watched: only the false end callback runs, and it also clears the
        // callback.
        assertEquals("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}", script());
    }

    @Test
    public void videoRequestedWithNoNetworkFailsAndIsLoadedAgainLater() throws Exception {
        Launch.network(false);
        Launch.game();
        AppActivity.showVideoAD();
        // With no ad loaded, the request fails on the posted turn and the script's error callback
        // runs.
        Launch.idle(0);
        assertEquals("if(window.videoErrorCallback) {window.videoErrorCallback();}", script());
        // The preload failed once before the request did: the next try is 2^2 s away.
        Launch.network(true);
        Launch.idle(4000);
        AppActivity.showVideoAD();
        shownDialog();
    }

    @Test
    public void bannerShowsAt360By54Dp() throws Exception {
        AppActivity game = Launch.game();
        View ad = banner(game).getChildAt(0);
        // Both sides are compared in pixels through dp2px, so the test holds at any density; at
        // density 2, 360 dp gives 720 px.
        assertEquals(DensityUtils.dp2px(game, 360), ad.getLayoutParams().width);
        assertEquals(DensityUtils.dp2px(game, 54), ad.getLayoutParams().height);
    }

    @Test
    public void bannerComesBack20SecondsAfterAFailureOrAClose() throws Exception {
        Launch.network(false);
        AdContainerView banner = banner(Launch.game());
        // The first banner load failed, so the container is empty.
        assertEquals(0, banner.getChildCount());
        Launch.network(true);
        // 19 s after the failure it is still empty; the retry falls at 20 s.
        Launch.idle(19_000);
        assertEquals(0, banner.getChildCount());
        Launch.idle(1_000);
        // A tap on the banner removes it from the container; 20 s later a new banner is expected
        // back.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());
        Launch.idle(20_000);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void closedBannerIsHiddenAndNotRetried() throws Exception {
        Launch.network(false);
        AdContainerView banner = banner(Launch.game());
        Launch.network(true);
        // closeValidAd comes before the 20 s retry, and the retry must then add no banner.
        banner.closeValidAd();
        Launch.idle(20_000);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void backKeyAsksBeforeQuitting() throws Exception {
        AppActivity game = Launch.game();
        // Back opens the exit dialog; Cancel must leave both the activity and the process running.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Quit is expected to finish the activity and kill the process.
        press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
