/*
 * Carries one boolean flag, set at construction or through the setter, telling a receiver whether
 * a refresh is wanted.
 */
package com.valvilia.counsellor.task.activity;

public class RefreshPointAdapterEvent {

    private boolean isRefresh;
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshPointAdapterEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }


}
