package com.valvilia.counsellor.message;

/**
 * Posted when a message of the private chat is tapped: hide is true when the keyboard is to close.
 */
public class HideEvent {

    private final boolean hide;

    public HideEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
