/*
 * Adapts the UI kit's message fragment for team chats. Each send first checks team membership,
 * then defers to the base class's own send rules.
 */
package com.valvilia.counsellor.main;

import com.valvilia.counsellor.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageFragment extends com.netease.nim.uikit.business.session.fragment.MessageFragment {

    private Team team;

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        // The team is looked up from sessionId on the first send, unless setTeam supplied it
        // earlier. A null result means the team isn't known locally.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }

        // 如果群已经解散或者被踢，则不能发送消息
        if (team == null || !team.isMyTeam()) {
            ToastHelper.showToast(getActivity(), R.string.team_send_message_not_allow);
            return false;
        }

        return super.isAllowSendMessage(message);
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
