package com.valvilia.counsellor.main;

/**
 * EventBus event: jump is true when the receiver is to switch its page.
 */
public class JumpTwoEvent {

    private final boolean jump;

    public JumpTwoEvent(boolean jump) {
        this.jump = jump;
    }

    public boolean isJump() {
        return jump;
    }
}
