/*
 * Holds a single refresh flag, set in the constructor and readable or replaceable through its
 * getter and setter.
 */
package com.valvilia.counsellor.main;

public class RefreshProfileEvent {

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh;

    public RefreshProfileEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
