package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * multiVideo/addMultiVideo: a video meeting of a discussion group (the video cloud's meeting room
 * number is made here), in table multiVideos {id, imRoomId, videoName, vtype, members, creatorId,
 * number, beginTime}. The answer's response is the number to call.
 */
class MultiVideoApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("multiVideo/addMultiVideo", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> team = ImApi.teamByTid(state, req.str("imRoomId"));
            if (team == null) {
                return fail("讨论组不存在");
            }
            if (!ImApi.memberIds(state, team).contains(State.num(user.get("dataId")))) {
                return fail("您不是该讨论组成员，不能发起视频会议");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("imRoomId", team.get("tid"));
            v.put("videoName", req.str("videoName").isEmpty() ? team.get("tname") : req.str("videoName"));
            v.put("vtype", req.num("vtype", 2));
            v.put("members", req.str("members"));
            v.put("creatorId", user.get("dataId"));
            v.put("beginTime", HomeApi.now());
            state.insert("multiVideos", "id", v);
            v.put("number", String.valueOf(91_000_000 + State.num(v.get("id"))));
            return ok("视频会议已发起", v.get("number"));
        });
    }
}
