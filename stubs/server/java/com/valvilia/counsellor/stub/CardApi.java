package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.ok;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * taskElecCard/userElecCard: the e-certificates given to the user (table elecCards, written by
 * taskElecCard/trackAdd), each with the address of its picture, which taskElecCard/image serves.
 */
class CardApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("taskElecCard/userElecCard", req -> {
            Map<String, Object> me = req.requireUser();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> c : state.where("elecCards", "userId", me.get("dataId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskName", c.get("taskName"));
                row.put("imgUrl", s.baseUrl() + "taskElecCard/image?id=" + c.get("id"));
                cards.add(row);
            }
            return ok(cards);
        });
        // the certificate's picture: a plain placeholder image
        s.route("taskElecCard/image", req -> {
            try (InputStream in = CardApi.class.getResourceAsStream("/certificate.png")) {
                return in.readAllBytes();
            }
        });
    }
}
