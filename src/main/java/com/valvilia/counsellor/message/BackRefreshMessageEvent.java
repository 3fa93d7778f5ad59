/*
 * Holds one refresh flag; PrivateMessageActivity posts it as true on the default EventBus when its
 * back button is pressed.
 */
package com.valvilia.counsellor.message;

public class BackRefreshMessageEvent {

    private boolean isRefresh;

    public BackRefreshMessageEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
