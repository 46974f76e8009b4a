/*
 * Shows a single interstitial ad, built the first time showAD needs it, using the activity stored
 * by setContext. isShow false marks a pending show request. showAD shows at once if an ad is
 * ready; otherwise it starts a load, and onInterstitialAdLoaded shows the ad when the load
 * completes. Closing an ad triggers a reload, so the next request can usually show immediately.
 */
package org.cocos2dx.javascript.TopOn;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ChaPingADHelp {
    public static Cocos2dxActivity mContext;
    public static ATInterstitial mInterstitialAd;
    public static String posID = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    static ChaPingADHelp chaPingAD = new ChaPingADHelp();
    private static final String TAG = ChaPingADHelp.class.getSimpleName();

    public static int m_uiNum;

    /**
     * false only between a showAD call and the moment its ad is shown.
     */
    public static boolean isShow;

    public static void setContext(Cocos2dxActivity ac) {
        mContext = ac;
        isShow = true;
    }

    public static void showAD(int uiNum) {
        Log.i(TAG, "showAD onInterstitial:");
        m_uiNum = uiNum;
        // Raised before any load starts, so the load callback knows this request is waiting.
        isShow = false;
        if (mInterstitialAd == null) {
            create();
        }

        // When no ad is cached, the request is served later by onInterstitialAdLoaded instead of
        // here.
        if (!mInterstitialAd.isAdReady()) {
            mInterstitialAd.load();
        } else {
            mInterstitialAd.show(mContext);
        }

    }

    public static void create() {
        mInterstitialAd = new ATInterstitial(mContext, posID);
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Loads started by create or by the reload after a close leave the ad cached; it
                // is shown only when a request is pending.
                if (!isShow) {
                    mInterstitialAd.show(mContext);
                    isShow = true;
                }
                Log.i(TAG, "onInterstitialAdLoaded++++++++++++++++");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:------------------\n" + entity.toString());
                // This also clears requests served directly by showAD, whose ready-ad path never
                // resets isShow; without it, the next reload would pop the ad unrequested.
                isShow = true;
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose++++++++++++++:\n" + entity.toString());
                // Preloads a replacement after each close, so the next showAD can show at once.
                if(!mInterstitialAd.isAdReady()) {
                    mInterstitialAd.load();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }
        });

        // Starts loading as soon as the ad is built, so it may be ready before the first show
        // request.
        if (!mInterstitialAd.isAdReady()) {
            mInterstitialAd.load();
        }

    }

}
