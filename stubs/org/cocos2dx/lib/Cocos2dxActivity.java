// Stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here, so it is a plain
// Activity with no game view of its own.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
