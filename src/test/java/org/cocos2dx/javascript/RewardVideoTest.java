/*
 * Checks what the game's scripts receive from RewardVideoHelp.showAD in four cases: a ready video
 * that is watched, a request made while the preload runs, a failed load with nothing ready, and an
 * empty placement. The scripts are read back from the bridge's log after the main looper is idled.
 * The helper's static state is reset before each test because it outlives the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.TopOn.RewardVideoHelp;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Before
    public void reset() {
        // adMap and curPosId are static. Without this reset, ads loaded or loading in an earlier
        // test would answer this test's requests.
        RewardVideoHelp.adMap.clear();
        RewardVideoHelp.curPosId = "";
    }

    private static List<String> received() {
        // Idling first lets all loads, shows and queued scripts run. The list holds every script
        // logged so far in this test, so results build up across calls.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void aWatchedVideoRewardsEachRequest() {
        Robolectric.setupActivity(AppActivity.class);
        // Nothing is loaded for this placement yet. The flag-1 reward arrives only once received()
        // idles the looper.
        RewardVideoHelp.showAD("b62f1a3c", "user", 3, "order \"7\"");
        // The order text order "7" reaches the script as the JSON string "order \"7\"".
        assertEquals(Arrays.asList("Bridge.sendReward(3,1,\"order \\\"7\\\"\")"), received());

        RewardVideoHelp.showAD("b62f1a3c", "user", 4, "order-8");
        // get(1) is used because received() returns every script so far, and request 3's reward
        // comes first.
        assertEquals("Bridge.sendReward(4,1,\"order-8\")", received().get(1));
        // The ready ad was shown with the second request's extras.
        List<String> plays = ShadowLog.getLogsForTag("RewardVideoHelp").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("onRewardedVideoAdPlayStart")).collect(Collectors.toList());
        // The order string appears as user_custom_data among the localExtra that the show's
        // ATAdInfo prints.
        assertTrue(plays.get(1).contains("user_custom_data=order-8"));
    }

    @Test
    public void aRequestWhileThePreloadRunsIsShownWhenItLoads() {
        Robolectric.setupActivity(AppActivity.class);
        RewardVideoHelp.showAD("b62f1a3c", "user", 3, "order-7");
        // Only the load runs: the ad is shown, rewarded and closed, and its preload is started.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // This request arrives while the preload is posted but has not run. It must still be
        // answered with its own uiNum 4 and order-8 once received() idles.
        RewardVideoHelp.showAD("b62f1a3c", "user", 4, "order-8");
        assertEquals(Arrays.asList("Bridge.sendReward(3,1,\"order-7\")", "Bridge.sendReward(4,1,\"order-8\")"),
                received());
    }

    @Test
    public void aFailedLoadWithNothingReadySendsFlagZero() {
        // A plain Cocos2dxActivity skips AppActivity.onCreate, so RewardVideoHelp.init never
        // starts the SDK and the load fails.
        RewardVideoHelp.setContext(Robolectric.setupActivity(Cocos2dxActivity.class));
        RewardVideoHelp.showAD("b62f1a3c", "user", 5, "order-9");
        // Flag 0 tells the scripts that no video could be shown. uiNum 5 and order-9 are still
        // echoed back.
        assertEquals(Arrays.asList("Bridge.sendReward(5,0,\"order-9\")"), received());
    }

    @Test
    public void anEmptyPlacementSendsNothing() {
        Robolectric.setupActivity(AppActivity.class);
        // An empty placement id gets no reply at all, not even flag 0, and asking a second time
        // does not change that.
        RewardVideoHelp.showAD("", "user", 6, "order-10");
        assertEquals(Arrays.asList(), received());
        RewardVideoHelp.showAD("", "user", 6, "order-10");
        assertEquals(Arrays.asList(), received());
    }
}
