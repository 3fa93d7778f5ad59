package com.valvilia.counsellor.main;

/**
 * EventBus event: jump is true when the receiver is to switch its page.
 */
public class JumpThreeEvent {

    private final boolean jump;

    public JumpThreeEvent(boolean jump) {
        this.jump = jump;
    }

    public boolean isJump() {
        return jump;
    }
}
