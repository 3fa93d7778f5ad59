package com.valvilia.counsellor.task.fragment;

/**
 * EventBus event: the home page at position is to reload its list when refresh is true.
 */
public class RefreshIndexEvent {

    private final boolean refresh;
    private final int position;

    public RefreshIndexEvent(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getPosition() {
        return position;
    }
}
