/*
 * Stand-in for NetEase's NIM UIKit (no registry serves it): looks teams up by id.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamProvider {

    /** The team, or null when there is none with that id. */
    Team getTeamById(String teamId);
}
