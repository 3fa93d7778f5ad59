/*
 * Carries one mutable boolean that tells whoever receives it whether to refresh.
 */
package com.valvilia.counsellor.main;

public class RefreshMessage {

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh;

    public RefreshMessage(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
