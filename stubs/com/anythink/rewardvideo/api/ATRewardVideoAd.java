// Stand-in for the TopOn ad SDK's rewarded video: no ad network can be had here. A show plays the
// ready ad as a viewer who watches it to the end, earns the reward and closes it would.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATRewardVideoAd {
    private final StandInAd ad;
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        ad = new StandInAd(context, placementId);
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        ad.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void load() {
        ad.load(() -> listener.onRewardedVideoAdLoaded(), error -> listener.onRewardedVideoAdFailed(error));
    }

    /**
     * Here the activity goes unused and the callbacks fire at once. TopOn plays the video from
     * that activity first.
     */
    public void show(Activity activity) {
        ATAdInfo info = ad.use();
        if (info != null) {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
