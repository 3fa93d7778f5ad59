package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * resource/knowledgelist (the knowledge library) and resource/laboratoryResourceList (the labs),
 * ten a page.
 */
class LabApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State state = s.state;
        s.route("resource/knowledgelist", req -> {
            req.requireUser();
            return ok(page(state.table("knowledge"), req.num("pageindex", 1)));
        });
        s.route("resource/laboratoryResourceList", req -> {
            req.requireUser();
            return ok(page(state.table("laboratories"), req.num("pageindex", 1)));
        });
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, int page) {
        int from = Math.min(rows.size(), (Math.max(1, page) - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }
}
