// Stand-in for the TopOn ad SDK's interstitial: no ad network can be had here. A show plays the
// ready ad as a viewer who watches it and closes it would.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATInterstitial {
    private final StandInAd ad;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        ad = new StandInAd(context, placementId);
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void load() {
        ad.load(() -> listener.onInterstitialAdLoaded(), error -> listener.onInterstitialAdLoadFail(error));
    }

    /**
     * The activity goes unused here, while TopOn's interstitial opens its ad from it.
     */
    public void show(Activity activity) {
        ATAdInfo info = ad.use();
        if (info != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
