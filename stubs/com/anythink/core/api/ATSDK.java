// Stand-in for the TopOn (AnyThink) ad SDK's entry point: no ad network can be had here. It records
// which applications started the SDK, so that their ads can load.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class ATSDK {
    private static final Set<Context> started = new HashSet<>();

    /**
     * appId and appKey go unused here, unlike in TopOn's SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        started.add(context.getApplicationContext());
    }

    static boolean isStarted(Context context) {
        return started.contains(context.getApplicationContext());
    }
}
