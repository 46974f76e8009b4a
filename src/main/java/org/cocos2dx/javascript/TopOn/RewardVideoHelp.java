/*
 * Plays rewarded videos for several placements, keeping one ad object per placement in adMap, and
 * reports each outcome to the game through Bridge.sendReward, 1 for rewarded and 0 for failed.
 * Call setContext before init and showAD, since both use the stored activity. showAD goes through
 * getRewardVideo: an unseen placement gets a new ad from createRV, which attaches a listener and
 * loads it, while a cached one is shown if ready or reloaded otherwise. All ads share static
 * request state (m_uiNum, m_orderStr, curPosId), so a callback from any ad acts on the most recent
 * request.
 */
package org.cocos2dx.javascript.TopOn;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.Bridge;
import org.cocos2dx.lib.Cocos2dxActivity;

public class RewardVideoHelp {

    public static Cocos2dxActivity mContext;
    static RewardVideoHelp rewardVideoAD = new RewardVideoHelp();
    private boolean isLoadSuccess;//是否加载成功

    private static final String TAG = RewardVideoHelp.class.getSimpleName();

    public static ATRewardVideoAd mRewardVideoAd;//广告实例对象
    /**
     * Written only by createRV, and holds the ad it built most recently.
     */
    public static ATRewardVideoAd curAD;//广告实例对象

    public static String posID = "YOUR_REWARD_VIDEO_PLACEMENT_ID";
    /**
     * m_uiNum, m_orderStr and m_userId hold the latest request; every listener reports with these
     * values, whichever ad raised the event.
     */
    public static int m_uiNum = 0;

    public static String m_orderStr = "";
    public static String m_userId = "";
    private static boolean adLoaded, videoCached;

    /**
     * Keyed by placement id, so repeated requests for a placement reuse its ad instead of building
     * another.
     */
    public static Map<String, ATRewardVideoAd> adMap = new HashMap<>();
    /**
     * Placement of the most recently requested ad that is loading. It is set in createRV and when
     * a request reloads an existing ad, and cleared once the load callback shows an ad or a reward
     * arrives.
     */
    public static String curPosId = "";

    public static void init(String appId, String appKey) {
        // Uses mContext, so setContext must already have run.
        ATSDK.init(mContext, appId, appKey);
    }

    public static void setContext(Cocos2dxActivity ac) {
        mContext = ac;
    }

    public static void showAD(String posId, String userId, int uiNum, String orderStr) {
        m_uiNum = uiNum;
        m_userId = userId;
        m_orderStr = orderStr;
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("user_id", userId);                         // User ID
        localParams.put("user_custom_data", m_orderStr);        // Reward Params
        // A reused ad still carries the extras of the call that created it, so they are replaced
        // before the lookup can show it.
        if (adMap.get(posId) != null) {
            adMap.get(posId).setLocalExtra(localParams);
        }
        ATRewardVideoAd rv = getRewardVideo(posId, userId);
        rv.setLocalExtra(localParams);
    }

    public static ATRewardVideoAd getRewardVideo(String posId, String userId) {
        // A new placement is added to the map only after createRV returns; createRV has already
        // started its first load by then.
        ATRewardVideoAd rv = adMap.get(posId);
        if (rv == null) {
            rv = rewardVideoAD.createRV(posId, userId);
            adMap.put(posId, rv);
        } else {
            if (!rv.isAdReady()) {
                // Recorded so that onRewardedVideoAdLoaded shows this placement when the reload
                // completes.
                curPosId = posId;
                rv.load();
            } else {
                rv.show(mContext);
            }
        }
        return rv;
    }

    public ATRewardVideoAd createRV(String posId, String userId) {
        // Set before the load starts, so the listener of whichever ad loads next shows this new
        // one.
        curPosId = posId;
        ATRewardVideoAd rv = new ATRewardVideoAd(mContext, posId);
        curAD = rv;
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("user_id", userId);                         // User ID
        localParams.put("user_custom_data", m_orderStr); // Reward Params
        rv.setLocalExtra(localParams);
        rv.setAdListener(new ATRewardVideoExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
                // Every ad's listener looks up curPosId, so a load shows the ad of the most
                // recently requested placement, not necessarily the one that loaded.
                ATRewardVideoAd currAd = adMap.get(curPosId);
                // curPosId is emptied after a show, so a load with no pending request usually
                // finds no ad here, and the loaded ad stays cached.
                if(currAd != null) {
                    if (!currAd.isAdReady()) {
                        // The looked-up ad may not be the one that just loaded, so it gets its own
                        // load and is shown when that completes.
                        currAd.load();
                    } else {
                        currAd.show(mContext);
                        curPosId = "";
                    }
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
                // Acts only while a request is pending, meaning curPosId is longer than two
                // characters; background load failures after a show or reward report nothing.
                if (curPosId.length() > 2) {
                    // 尝试展示其他已就绪的广告，全部未就绪则回报失败
                    boolean hasADS = false;
                    // Falls back to the first ready ad of any placement, in HashMap iteration
                    // order, which is unspecified.
                    Iterator<ATRewardVideoAd> iterator = adMap.values().iterator();
                    while (iterator.hasNext()) {
                        ATRewardVideoAd rv = iterator.next();
                        if (rv.isAdReady()) {
                            rv.show(mContext);
                            hasADS = true;
                            break;
                        }
                    }
                    if(!hasADS){
                        // With no ready ad anywhere, the request is reported as failed, with 0,
                        // using the latest request's values.
                        Bridge.sendReward(m_uiNum, 0, m_orderStr);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed error:" + errorCode.getFullErrorInfo());
                // A playback failure also reports 0, so the game is not left waiting.
                Bridge.sendReward(m_uiNum, 0, m_orderStr);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
                // Refills every cached placement that is not ready, so the next request for any of
                // them can show at once.
                for (ATRewardVideoAd currAd : adMap.values()) {
                    if(!currAd.isAdReady()) {
                        currAd.load();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }


            @Override
            public void onReward(ATAdInfo entity) {
                // Reports success, with 1, for the latest request and clears curPosId, so later
                // loads stay cached instead of showing.
                Bridge.sendReward(m_uiNum, 1, m_orderStr);
                curPosId = "";
            }
        });


        if (!rv.isAdReady()) {
            // A brand-new ad is normally not ready, so this starts its first load, which the
            // listener then shows through curPosId.
            rv.load();
        } else {
            rv.show(mContext);
        }

        return rv;
    }

}
