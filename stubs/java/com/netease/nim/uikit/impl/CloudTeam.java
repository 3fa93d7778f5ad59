/*
 * Part of the stand-in for NetEase's NIM UIKit: a team as the IM cloud stand-in (nim/team) keeps
 * it, behind the SDK's Team type.
 */
package com.netease.nim.uikit.impl;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

public class CloudTeam implements Team {

    private final String id;
    private final String name;
    private final String creator;
    private final int memberCount;
    private final boolean myTeam;
    private String extension;

    public CloudTeam(JsonObject row) {
        id = row.get("tid").getAsString();
        name = row.get("tname").getAsString();
        creator = row.has("creator") && !row.get("creator").isJsonNull() ? row.get("creator").getAsString() : null;
        memberCount = row.get("memberCount").getAsInt();
        myTeam = row.get("isMyTeam").getAsBoolean();
    }

    @Override public String getId() { return id; }
    @Override public String getName() { return name; }
    /**
     * The icon, announcement, introduction, member limit, creation time, server extension, mute
     * flags and modes are fixed values, whatever the nim/team row holds. The SDK's own Team
     * objects carry the team's stored settings.
     */
    @Override public String getIcon() { return null; }
    @Override public TeamTypeEnum getType() { return TeamTypeEnum.Advanced; }
    @Override public String getAnnouncement() { return null; }
    @Override public String getIntroduce() { return null; }
    @Override public String getCreator() { return creator; }
    @Override public int getMemberCount() { return memberCount; }
    @Override public int getMemberLimit() { return 0; }
    @Override public VerifyTypeEnum getVerifyType() { return VerifyTypeEnum.Free; }
    @Override public long getCreateTime() { return 0; }
    @Override public boolean isMyTeam() { return myTeam; }
    @Override public void setExtension(String extension) { this.extension = extension; }
    @Override public String getExtension() { return extension; }
    @Override public String getExtServer() { return null; }
    @Override public boolean mute() { return false; }
    @Override public TeamInviteModeEnum getTeamInviteMode() { return TeamInviteModeEnum.Manager; }
    @Override public TeamBeInviteModeEnum getTeamBeInviteMode() { return TeamBeInviteModeEnum.NoAuth; }
    @Override public TeamUpdateModeEnum getTeamUpdateMode() { return TeamUpdateModeEnum.Manager; }
    @Override public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() { return TeamExtensionUpdateModeEnum.Manager; }
    @Override public boolean isAllMute() { return false; }
}
