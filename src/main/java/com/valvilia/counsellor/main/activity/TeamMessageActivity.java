/*
 * Opens the team chat for the team id carried in the "account" extra and, before the base
 * activity's onCreate runs, records in shared preferences which group the chat belongs to. Every
 * start overload ends in the eight-argument one, which builds the intent; the shorter ones fill
 * taskId with 0 and isChild and isGame with false. onCreate reads those extras back. fragment()
 * later gives the base class's sessionId to a new MessageFragment under the same "account" key, so
 * the intent and the fragment use one key for the team id.
 */
package com.valvilia.counsellor.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.MessageFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

/**
 * The team chat of a topic's or sub-topic's discussion group (NIM team id = extra "account").
 * Extras: taskId (the topic, or the sub-topic when isChild), isChild, isGame, customization.
 * The group it shows is recorded in preferences (groupType 1 topic with taskId, 2 sub-topic with
 * rwId) for the group-info screen.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String tid, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        // With taskId 0, onCreate skips the preference writes, so the group recorded by an earlier
        // chat stays in place.
        start(context, 0, tid, false, false, customization, backToClass, anchor);
    }

    public static void start(Context context, int taskId, String tid, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        start(context, taskId, tid, false, false, customization, backToClass, anchor);
    }

    public static void start(Context context, int taskId, String tid, boolean isChild, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        start(context, taskId, tid, isChild, false, customization, backToClass, anchor);
    }

    public static void start(Context context, int taskId, String tid, boolean isChild, boolean isGame,
                             SessionCustomization customization, Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", tid);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isChild", isChild);
        intent.putExtra("isGame", isGame);
        intent.putExtra("customization", customization);
        if (backToClass != null) {
            intent.putExtra("backToClass", backToClass);
        }
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        // With CLEAR_TOP, when this activity is already in the task, the activities above it are
        // finished instead of another chat being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int taskId = getIntent().getIntExtra("taskId", 0);
        // Example: taskId 12 with isChild true stores rwId 12 and groupType 2 and leaves the
        // stored taskId as it was; with isChild false it stores taskId 12 and groupType 1.
        if (taskId > 0) {
            SharedPreferenceModule sp = SharedPreferenceModule.getInstance();
            if (getIntent().getBooleanExtra("isChild", false)) {
                sp.setInt("rwId", taskId);
                sp.setInt("groupType", 2);
            } else {
                sp.setInt("taskId", taskId);
                sp.setInt("groupType", 1);
            }
        }
        super.onCreate(savedInstanceState);
        initToolBar();
    }

    @Override
    protected void initToolBar() {
        // the title bar is the fragment's (title, back, group info)
    }

    @Override
    protected MessageFragment fragment() {
        MessageFragment fragment = new MessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("account", sessionId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_team_message_activity;
    }
}
