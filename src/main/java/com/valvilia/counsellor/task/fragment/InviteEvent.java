package com.valvilia.counsellor.task.fragment;

/**
 * EventBus event: the "my topics" page was selected and is to reload when invite is true.
 */
public class InviteEvent {

    private final boolean invite;

    public InviteEvent(boolean invite) {
        this.invite = invite;
    }

    public boolean isInvite() {
        return invite;
    }
}
