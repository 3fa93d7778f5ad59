/*
 * Stand-in for NetEase's NIM UIKit entry point (com.netease.nim.uikit.api.NimUIKit), which no
 * registry serves, and whose IM cloud can't be reached here. login answers success for a non-empty
 * account and token (as the backend's im/getTid hands them out) and failure 302 otherwise, on the
 * main thread as the SDK does; the team provider asks the backend replacement's nim/team for the
 * teams it keeps.
 */
package com.netease.nim.uikit.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.impl.CloudTeam;
import com.netease.nim.uikit.impl.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Collections;

public final class NimUIKit {

    /** NIM's code for a wrong account or token. */
    private static final int CODE_WRONG_ACCOUNT = 302;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final TeamProvider TEAMS = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            JsonObject answer = NimCloud.call("team", Collections.singletonMap("tid", teamId));
            return NimCloud.ok(answer) ? new CloudTeam(answer.getAsJsonObject("response")) : null;
        }
    };

    private NimUIKit() {
    }

    public static AbortableFuture<LoginInfo> login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (empty(info.getAccount()) || empty(info.getToken())) {
                    callback.onFailed(CODE_WRONG_ACCOUNT);
                } else {
                    NimCloud.signIn(info.getAccount(), info.getToken());
                    callback.onSuccess(info);
                }
            }
        };
        MAIN.post(answer);
        return new AbortableFuture<LoginInfo>() {
            @Override
            public boolean abort() {
                MAIN.removeCallbacks(answer);
                return true;
            }

            @Override
            public void setCallback(RequestCallback callback) {
            }
        };
    }

    public static void logout() {
        NimCloud.signOut();
    }

    /** The account signed in, or null. */
    public static String getAccount() {
        return NimCloud.account();
    }

    public static TeamProvider getTeamProvider() {
        return TEAMS;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
