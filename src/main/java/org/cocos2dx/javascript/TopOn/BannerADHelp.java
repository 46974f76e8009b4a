/*
 * Shows and hides one banner ad view inside the game activity's container. setContext must run
 * first: it stores the activity, finds the container, and builds a hidden banner that starts
 * loading. showAD and hideAD do not touch the view directly. They post messages to the shared
 * handler, where what 1 makes the banner visible and what 0 hides it. isShow false marks a show
 * request that a load has not yet served. onBannerLoaded answers such a request, and hideAD
 * cancels it.
 */
package org.cocos2dx.javascript.TopOn;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.szzysk.kdyk.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BannerADHelp {
    /**
     * Set by setContext; every method that builds or measures the banner reads the activity from
     * here.
     */
    public static Cocos2dxActivity mContext;

    public static String posID = "YOUR_BANNER_PLACEMENT_ID";     //横幅广告
    public static ATBannerView mBannerView;


    /**
     * The single instance exists only to own the Handler that showAD, hideAD and the load listener
     * post to.
     */
    static BannerADHelp bannerAD = new BannerADHelp();
    private static final String TAG = BannerADHelp.class.getSimpleName();

    private static RelativeLayout bannerContainer;//Banner广告容器
    public  static  int m_uiNum;

    /**
     * true means no pending show request; showAD sets it false, and hideAD, setContext or a served
     * load set it back.
     */
    public static boolean isShow = true;

    public static void showAD() {
        Log.e(TAG, "BannerADHelp showAD");
        // Set before the null check so that a banner created on the next line is shown by
        // onBannerLoaded once it loads.
        isShow = false;

        if (mBannerView != null) {
            Log.e(TAG, "BannerADHelp showAD1");
            mBannerView.checkAdStatus();
            // A show message, what 1, which handleMessage turns into setVisibility(VISIBLE).
            Message message = new Message();
            message.what = 1;
            message.arg1 = 1;
            // 发送信息
            bannerAD.handler.sendMessage(message);

        } else {
            // With no view yet, this builds and loads one; isShow is already false, so the load
            // callback performs the show.
            createBannerView();
        }
    }

    public static void hideAD() {
        // Cancels any pending request, so a load that finishes later leaves the banner hidden.
        isShow = true;
        if (mBannerView != null) {
            // A hide message, what 0; it is only sent when a view exists, since there is nothing
            // to hide otherwise.
            Message message = new Message();
            message.what = 0;
            message.arg1 = 0;
            // 发送信息
            bannerAD.handler.sendMessage(message);
        }
    }


    public static void setContext(Cocos2dxActivity ac) {
        mContext = ac;
        // The container must be found before createBannerView, which adds the banner to it.
        bannerContainer = mContext.findViewById(R.id.native_express_container);
        isShow = true;
        createBannerView();
    }


    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point outSize = new Point();
        mContext.getWindowManager().getDefaultDisplay().getSize(outSize);
        Log.d(TAG, "getUnifiedBannerLayoutParams: x" + outSize.x + " w=" + Math.round(outSize.x / 6.4f));
        // Width is the full screen and height is width / 6.4, rounded; for example, 1080 px gives
        // 168.75, which rounds to 169.
        return new FrameLayout.LayoutParams(outSize.x, Math.round(outSize.x / 6.4f));
    }

    public static void createBannerView() {

        mBannerView = new ATBannerView(mContext);

        // The view starts invisible, so a load alone never reveals it; only a show message does.
        mBannerView.setVisibility(View.INVISIBLE);
        mBannerView.setPlacementId(posID);
        int w = mContext.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams bannerLayoutParams =
                new FrameLayout.LayoutParams(w, (int) (w * 0.8f));
        mBannerView.setLayoutParams(bannerLayoutParams);
        bannerContainer.addView(mBannerView);

        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                Log.d(TAG, "onBannerLoaded");
                ATAdStatusInfo info = mBannerView.checkAdStatus();
                Log.e(TAG, "onBannerLoaded adinfo  =" + info.toString());
                // Shows only if showAD ran since the last hide or setContext, then marks the
                // request served so later loads stay hidden.
                if (!isShow) {
                    isShow = true;
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 1;
                    // 发送信息
                    bannerAD.handler.sendMessage(message);
                    Log.d(TAG, "onBannerLoaded ok");
                }else{
                    Log.d(TAG, "onBannerLoaded fail");
                }

            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed=" + adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo atTopAdInfo) {
                Log.e(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerShow(ATAdInfo atTopAdInfo) {
                Log.e(TAG, "onBannerShow=");
            }

            @Override
            public void onBannerClose(ATAdInfo atTopAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atTopAdInfo) {
                Log.e(TAG, "onBannerAutoRefreshed=");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail=");
            }

            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isReturnMarket) {
                Log.e(TAG, "onDeeplinkCallback=");
            }
        });
        mBannerView.loadAd();

    }


    /*
     * dp转px
     * */
    public static int dip2px(float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10.5 dp at density 1.5 is 15.75, plus 0.5 gives 16.25, which becomes 16.
        return (int) (dpVal * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    //处理显示/隐藏横幅的消息
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(mBannerView != null) {
                        mBannerView.setVisibility(View.INVISIBLE);
                        Log.e(TAG, "hide the view");
                    }
                    break;
                case 1:
                    if(mBannerView != null) {
                        mBannerView.setPlacementId(posID);
                        // Showing an already visible banner is skipped, so repeated show messages
                        // from showAD and onBannerLoaded are harmless.
                        if( mBannerView.getVisibility() != View.VISIBLE) {
                            mBannerView.setVisibility(View.VISIBLE);
                        }
                        Log.e(TAG, "show the view1111");
                    }
                    break;
            }
        }
    };


}
