/*
 * Checks the banner's visibility against the order of showAD, hideAD and the end of the banner's
 * load. Under Robolectric, work posted to the main looper runs only when a test idles it, so the
 * tests choose when loads and shows finish.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.cocos2dx.javascript.TopOn.BannerADHelp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Before
    public void start() {
        // Setup creates the banner and starts its load, and that load has already ended by the
        // first assertion.
        Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void showRevealsTheLoadedBannerAndHideHidesIt() {
        assertTrue(BannerADHelp.mBannerView.checkAdStatus().isReady());

        BannerADHelp.showAD();
        // Idling runs anything showAD posted before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, BannerADHelp.mBannerView.getVisibility());

        BannerADHelp.hideAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, BannerADHelp.mBannerView.getVisibility());
    }

    @Test
    public void aLoadEndingAfterTheHideLeavesTheBannerHidden() {
        // With no banner yet, showAD creates one, whose load ends after the hide.
        BannerADHelp.mBannerView = null;
        BannerADHelp.showAD();
        BannerADHelp.hideAD();
        // The posted load finishes only here, after hideAD. The banner must stay INVISIBLE because
        // the hide came last.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BannerADHelp.mBannerView.checkAdStatus().isReady());
        assertEquals(View.INVISIBLE, BannerADHelp.mBannerView.getVisibility());
    }
}
