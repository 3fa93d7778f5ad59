package com.valvilia.counsellor.subtopic;

import com.valvilia.counsellor.stub.State;

import java.util.List;
import java.util.Map;

/** Reads the {expertId, expertType} member lists of the shared rows. */
final class MissionApiRows {

    private MissionApiRows() {
    }

    static boolean has(List<Map<String, Object>> members, long expertId) {
        for (Map<String, Object> m : members) {
            if (State.num(m.get("expertId")) == expertId) {
                return true;
            }
        }
        return false;
    }
}
