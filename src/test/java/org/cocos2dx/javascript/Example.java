/*
 * Runs a fixed list of ad-helper calls in one activity. Each step prints its call, then the log
 * lines it caused, then whether the banner is visible once the main looper has drained.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.cocos2dx.javascript.TopOn.BannerADHelp;
import org.cocos2dx.javascript.TopOn.ChaPingADHelp;
import org.cocos2dx.javascript.TopOn.RewardVideoHelp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and plays the part of the game's scripts: it calls the ad
 * helpers as they would and prints what came of each call. Run with mvn -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void play() {
        // Robolectric's captured log lines go to standard output as they are written. The helpers'
        // logs and the scripts sent to the game therefore print under the header of the step that
        // caused them.
        ShadowLog.stream = System.out;
        step("start", () -> Robolectric.setupActivity(AppActivity.class));
        step("BannerADHelp.showAD()", BannerADHelp::showAD);
        step("BannerADHelp.hideAD()", BannerADHelp::hideAD);
        step("ChaPingADHelp.showAD(1)", () -> ChaPingADHelp.showAD(1));
        // The result reaches the game as a logged Bridge.sendReward line carrying uiNum 2 and
        // order-42.
        step("RewardVideoHelp.showAD(\"YOUR_REWARD_VIDEO_PLACEMENT_ID\", \"player-1\", 2, \"order-42\")",
                () -> RewardVideoHelp.showAD("YOUR_REWARD_VIDEO_PLACEMENT_ID", "player-1", 2, "order-42"));
    }

    private static void step(String call, Runnable script) {
        System.out.println("== " + call);
        script.run();
        // Idling runs everything the call posted, such as ad loads and scripts for the game. Each
        // step's output is therefore complete before the next header prints.
        shadowOf(Looper.getMainLooper()).idle();
        // mBannerView is read without a null check, so the start step must come first to create
        // the banner.
        boolean visible = BannerADHelp.mBannerView.getVisibility() == View.VISIBLE;
        System.out.println("== banner " + (visible ? "visible" : "hidden") + "\n");
    }
}
