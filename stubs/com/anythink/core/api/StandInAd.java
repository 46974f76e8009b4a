// Part of the TopOn ad SDK stand-in, shared by its ad types: one ad of one placement. A load reports
// later on the main thread, as the SDK does; it fails while the SDK was not started for the
// context's application or when the placement id is empty. A show uses the ready ad up.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

public class StandInAd {
    private final Context context;
    public String placementId;
    public Map<String, Object> localExtra = Collections.emptyMap();
    private boolean loading, ready;

    public StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdStatusInfo status() {
        return new ATAdStatusInfo(loading, ready);
    }

    public void load(Runnable onLoaded, Consumer<AdError> onFailed) {
        if (loading || ready) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (!ATSDK.isStarted(context)) {
                onFailed.accept(new AdError("2002", "SDK is not initialized"));
            } else if (placementId == null || placementId.isEmpty()) {
                onFailed.accept(new AdError("3001", "placement id is empty"));
            } else {
                ready = true;
                onLoaded.run();
            }
        });
    }

    /** Uses the ready ad up; null when none is ready. */
    public ATAdInfo use() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new ATAdInfo(placementId, localExtra);
    }
}
