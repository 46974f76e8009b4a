// Stand-in for the TopOn ad SDK's banner view: no ad network can be had here, so the view stays
// empty; its load reports through the banner listener as the SDK's does.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAd;

public class ATBannerView extends FrameLayout {
    private final StandInAd ad;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
        ad = new StandInAd(context, null);
    }

    public void setPlacementId(String placementId) {
        ad.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return ad.status();
    }

    /**
     * Only onBannerLoaded or onBannerFailed ever fire here. TopOn's banner also reports shows and
     * auto-refreshes.
     */
    public void loadAd() {
        ad.load(() -> listener.onBannerLoaded(), error -> listener.onBannerFailed(error));
    }
}
