/*
 * Checks the state that creating AppActivity leaves behind: one banner in the ad container, loaded
 * but hidden. It also checks that the interstitial shows only after its load and that the next one
 * is already preloaded. Last, it checks that BannerADHelp.dip2px rounds to the nearest pixel.
 * Interstitial shows are counted from ChaPingADHelp's onInterstitialAdShow log lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.szzysk.kdyk.R;

import org.cocos2dx.javascript.TopOn.BannerADHelp;
import org.cocos2dx.javascript.TopOn.ChaPingADHelp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppActivity activity;

    @Before
    public void start() {
        // mInterstitialAd is static. Clearing it makes each test's first showAD start with no
        // interstitial.
        ChaPingADHelp.mInterstitialAd = null;
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void startLaysTheHiddenBannerAndStartsTheSdk() {
        // native_express_container is in the ad layout that onCreate lays over the game.
        RelativeLayout container = activity.findViewById(R.id.native_express_container);
        assertEquals(1, container.getChildCount());
        assertSame(BannerADHelp.mBannerView, container.getChildAt(0));
        // The banner has loaded during setup but stays INVISIBLE until the game asks for it.
        assertTrue(BannerADHelp.mBannerView.checkAdStatus().isReady());
        assertEquals(View.INVISIBLE, BannerADHelp.mBannerView.getVisibility());
    }

    @Test
    public void interstitialShowsOnceLoadedThenThePreloadedOneAtOnce() {
        // With no interstitial yet, showAD(1) only starts a load. The show happens when idling
        // runs the load's callback.
        ChaPingADHelp.showAD(1);
        assertEquals(0, shows());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows());

        // The first show left a preloaded interstitial, so showAD(2) shows at once, without any
        // idling.
        ChaPingADHelp.showAD(2);
        assertEquals(2, shows());
    }

    private static long shows() {
        // Counts only onInterstitialAdShow lines logged under ChaPingADHelp's tag in the current
        // test.
        return ShadowLog.getLogsForTag("ChaPingADHelp").stream()
                .filter(log -> log.msg.startsWith("onInterstitialAdShow")).count();
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dip2pxRoundsToTheNearestPixel() {
        assertEquals(2, BannerADHelp.dip2px(1.5f));
        assertEquals(3, BannerADHelp.dip2px(1.7f));
    }
}
