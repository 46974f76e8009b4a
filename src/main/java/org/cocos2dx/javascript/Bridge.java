/*
 * Turns a rewarded-video result into one line of script and queues it for the game's script
 * engine.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Hands results back to the game's scripts, on the engine's GL thread, as a call of the scripts'
 * function of the same name.
 */
public class Bridge {

    /** flag is 1 when the rewarded video was watched and 0 when none could be shown. */
    public static void sendReward(int uiNum, int flag, String orderStr) {
        // JSONObject.quote wraps orderStr in double quotes and escapes inner quotes, so uiNum 3,
        // flag 1 and order "7" become Bridge.sendReward(3,1,"order \"7\"").
        final String script = "Bridge.sendReward(" + uiNum + "," + flag + "," + JSONObject.quote(orderStr) + ")";
        // The script is evaluated later, on the GL thread, not on the caller's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
