/*
 * Registers four tender routes on the stub server over the shared State: listing tasks whose
 * bidsApply is 1, listing one task's taskBids rows joined with users, approving one applicant, and
 * listing every bid as a text line in reverse table order. Approving sets the chosen bid's state
 * to 1 and all others on that task to 2, makes that expert the task's convener, closes bidding and
 * adds a notice.
 */
package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tender review by the office: the topics open for tender, their applicants (table taskBids, written
 * by tasks/applyBidsTaskConvener), approving one as convenor, and the record of decisions.
 */
class TenderApi {

    private static final String[] STATES = {"待审核", "已通过", "未通过"};

    static void register(StubServer s) {
        State state = s.state;
        s.route("tasks/getTendersList", req -> {
            req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : state.table("tasks")) {
                if (State.num(t.get("bidsApply")) == 1) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("dataId", t.get("id"));
                    row.put("taskName", t.get("taskName"));
                    list.add(row);
                }
            }
            return ok(list);
        });
        s.route("tasks/getTendersApplierList", req -> {
            req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : state.where("taskBids", "taskId", req.num("dataId", -1))) {
                Map<String, Object> u = state.find("users", "dataId", b.get("expertId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskId", b.get("taskId"));
                row.put("expertId", b.get("expertId"));
                row.put("type", u == null ? b.get("expertType") : u.get("type"));
                row.put("state", b.get("state"));
                row.put("expertName", u == null ? "" : u.get("name"));
                row.put("expertDuty", u == null ? "" : u.get("nowDuty"));
                row.put("expertUrl", u == null ? "" : u.get("portrait"));
                row.put("applyTime", b.get("createTime"));
                row.put("appdesc", b.get("appdesc"));
                list.add(row);
            }
            return ok(list);
        });
        s.route("tasks/checkTaskTenders", req -> {
            Map<String, Object> reviewer = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", req.num("dataId", -1));
            if (task == null || State.num(task.get("bidsApply")) != 1) {
                return fail("该议题不在招标中");
            }
            Map<String, Object> chosen = null;
            for (Map<String, Object> b : state.where("taskBids", "taskId", task.get("id"))) {
                if (State.same(b.get("expertId"), req.num("expertId", -1))) {
                    chosen = b;
                }
            }
            if (chosen == null) {
                return fail("请选择申请人");
            }
            for (Map<String, Object> b : state.where("taskBids", "taskId", task.get("id"))) {
                b.put("state", b == chosen ? 1L : 2L);
                b.put("checkTime", PersonalApi.now());
            }
            task.put("convenerId", chosen.get("expertId"));
            task.put("convenerType", chosen.get("expertType"));
            task.put("bidsApply", 0L);
            task.put("taskStatus", 1L);
            Notices.add(state, State.num(chosen.get("expertId")), State.num(reviewer.get("dataId")), Notices.TOPIC, "招标审核",
                    "您申请担任议题「" + task.get("taskName") + "」召集人已通过审核", "4", State.num(task.get("id")), 0);
            return ok("审核成功", null);
        });
        s.route("tasks/getBidsRecordList", req -> {
            req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : state.table("taskBids")) {
                Map<String, Object> u = state.find("users", "dataId", b.get("expertId"));
                Map<String, Object> t = state.find("tasks", "id", b.get("taskId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("content", b.get("createTime") + " " + (u == null ? "" : u.get("name")) + " 申请担任「"
                        + (t == null ? "" : t.get("taskName")) + "」召集人：" + STATES[(int) State.num(b.get("state")) % 3]);
                list.add(0, row);
            }
            return ok(list);
        });
    }
}
