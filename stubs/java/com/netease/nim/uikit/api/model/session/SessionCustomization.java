/*
 * Stand-in for NetEase's NIM UIKit (no registry serves it): what a session screen adds to the
 * standard one: the extra actions of its input panel, and what a tap or long press on a file
 * message does.
 */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    /** Actions added to the input panel. */
    public ArrayList<BaseAction> actions;

    /** A tap on a file message (a file, picture or video) of the session: by default nothing. */
    public void onFileMessageClick(Activity activity, String fileName, String fileUrl) {
    }

    /** A long press on a file message of the session: by default nothing. */
    public void onFileMessageLongClick(Activity activity, String fileName, String fileUrl) {
    }

    /** A result for the session screen that none of its actions took. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
