package com.valvilia.counsellor.task.fragment;

/**
 * EventBus event: the home page at position was selected.
 */
public class ClickIndexEvent {

    private final int position;

    public ClickIndexEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
