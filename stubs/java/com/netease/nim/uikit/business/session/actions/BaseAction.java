/*
 * Stand-in for NetEase's NIM UIKit (no registry serves it): an action of a session's input panel
 * (an icon and a title); it starts screens from the session's activity, asks for results with a
 * request code that carries its place in the panel, and sends messages through the session.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient MessageFragment session;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /** Puts the action in a session's input panel at that place. */
    public void attach(MessageFragment session, int index) {
        this.session = session;
        this.index = index;
    }

    public Activity getActivity() {
        return session.getActivity();
    }

    public String getAccount() {
        return session.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return session.getSessionType();
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void sendMessage(IMMessage message) {
        session.sendMessage(message);
    }

    /** The request code for the activity: the action's place in the panel above the low byte. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
