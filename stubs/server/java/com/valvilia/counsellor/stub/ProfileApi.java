package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Own-profile saves, individual/update* for each role (a field not sent stays as it was; the role's
 * name field and departmentName map to the user's name and companyName), and users/updatePortrait
 * (the Base64 picture is kept and served back by users/portrait as the user's portrait URL).
 */
class ProfileApi {

    private static final String[] COMMON = {"companyName", "nowDuty", "technicalTitle", "summary", "researchField",
            "researchFieldCustom", "employedPost", "birthDate", "nation", "nativePlace", "party", "resume",
            "achievement", "email", "position"};

    static void register(StubServer s) {
        State state = s.state;
        String[][] roles = {{"updateExpertInfo", "expertName", "0"}, {"updateAdviserInfo", "adviserName", "1,2,7"},
                {"updateManagerInfo", "managerName", "3"}, {"updateMinistryInfo", "ministryName", "4"},
                {"updateSpecialMember", "specialMemberName", "5"}, {"updateOtherStaff", "otherStaffName", "6"}};
        for (String[] role : roles) {
            s.route("individual/" + role[0], req -> {
                Map<String, Object> me = req.requireUser();
                if (!("," + role[2] + ",").contains("," + State.num(me.get("type")) + ",")) {
                    return fail("无权修改该资料");
                }
                if (req.get(role[1]) != null) {
                    if (req.str(role[1]).trim().isEmpty()) {
                        return fail("姓名不能为空");
                    }
                    me.put("name", req.str(role[1]).trim());
                }
                if (req.get("departmentName") != null) {
                    me.put("companyName", req.str("departmentName"));
                }
                for (String key : COMMON) {
                    if (req.get(key) != null) {
                        me.put(key, key.equals("nation") ? (Object) (long) req.num(key, 0) : req.str(key));
                    }
                }
                if (req.get("nowDuty") != null) {
                    me.put("duty", req.str("nowDuty"));
                }
                return ok("保存成功", null);
            });
        }
        s.route("users/updatePortrait", req -> {
            Map<String, Object> me = req.requireUser();
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(req.str("portraitData"));
            } catch (IllegalArgumentException e) {
                return fail("图片格式错误");
            }
            if (picture.length == 0) {
                return fail("请选择头像");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.get("dataId"));
            row.put("data", req.str("portraitData"));
            Object id = state.insert("portraits", "id", row).get("id");
            me.put("portrait", s.baseUrl() + "users/portrait?id=" + id);
            return ok("头像已更新", me.get("portrait"));
        });
        s.route("users/portrait", req -> {
            Map<String, Object> row = state.find("portraits", "id", req.str("id"));
            return row == null ? fail("图片不存在") : Base64.getMimeDecoder().decode(String.valueOf(row.get("data")));
        });
    }
}
