/*
 * Sets up the activity that the ad helpers keep for later loads and shows. The tests create it
 * before calling any helper, so each helper's showAD runs with its activity already set.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;

import com.szzysk.kdyk.R;

import org.cocos2dx.javascript.TopOn.BannerADHelp;
import org.cocos2dx.javascript.TopOn.ChaPingADHelp;
import org.cocos2dx.javascript.TopOn.RewardVideoHelp;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: lays the ad container over the game's view, hands itself to the ad helpers and
 * starts the ad SDK before the banner's first load.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String APP_ID = "YOUR_TOPON_APP_ID";
    private static final String APP_KEY = "YOUR_TOPON_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the engine's activity sets up its own content before the
        // ad layout is added on top.
        super.onCreate(savedInstanceState);
        // addContentView adds a view without replacing the content, so the ad layout sits above
        // the game. Inflating with a null parent drops the layout root's own params, so these
        // MATCH_PARENT ones make it fill the screen.
        addContentView(getLayoutInflater().inflate(R.layout.ad_layout, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RewardVideoHelp.setContext(this);
        // Without this call every load fails. RewardVideoTest's flag-zero case shows this by using
        // a plain Cocos2dxActivity that never makes it.
        RewardVideoHelp.init(APP_ID, APP_KEY);
        BannerADHelp.setContext(this);
        ChaPingADHelp.setContext(this);
    }
}
