// Stand-in for the TopOn ad SDK's status of an ad: whether it is loading or ready.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean loading;
    private final boolean ready;

    ATAdStatusInfo(boolean loading, boolean ready) {
        this.loading = loading;
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public String toString() {
        return "ATAdStatusInfo{isLoading=" + loading + ", isReady=" + ready + "}";
    }
}
