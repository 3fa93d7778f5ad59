/*
 * Calls the REST service directly through the shared HttpClient, with no screens, to check the
 * server rules that the home lists depend on. Those rules are the viewStatus each square topic
 * carries, the category filter, the answer to an unknown token, and the join and apply checks.
 * Each token is read from shared preferences after a login, and every call is made synchronous
 * with blockingFirst.
 */
package com.valvilia.counsellor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.Task;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.http.RequestAPI;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules the home lists rest on: a topic's label in the square, and who may join or apply. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    private final Ui ui = new Ui();
    private final RequestAPI api = HttpClient.getInstance().service;

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Reads the token preference right after the login, so the value belongs to that mobile's
     * session and authorises the API calls that use it.
     */
    private String token(String mobile) {
        ui.loggedInAs(mobile);
        return SharedPreferenceModule.getInstance().getString("token");
    }

    @Test
    public void squareLabelsTopicsByVisibilityAndStatusAndFiltersByCategory() {
        String token = token("13800000008");
        // Only lookups by name are made, so a repeated topic name would keep just the later
        // viewStatus.
        Map<String, Integer> status = new LinkedHashMap<>();
        for (Task.ResponseBean t : api.taskSquaresList(token, 1, "").blockingFirst().getResponse()) {
            status.put(t.getTaskName(), t.getViewStatus());
        }
        assertEquals(2, (int) status.get("优化营商环境政策评估"));   // public
        assertEquals(1, (int) status.get("基层社会治理创新研究"));   // internal
        assertEquals(3, (int) status.get("长江流域生态补偿机制研究")); // open to applications
        assertEquals(4, (int) status.get("传统文化数字化保护"));     // closed
        // The category argument holds two comma-separated categories, and exactly one topic, the
        // ecology one, is expected back.
        List<Task.ResponseBean> ecology = api.taskSquaresList(token, 1, "生态,外交").blockingFirst().getResponse();
        assertEquals(1, ecology.size());
        assertEquals("长江流域生态补偿机制研究", ecology.get(0).getTaskName());
        // An unrecognised token gets result 0 instead of a topic list.
        assertEquals(0, api.taskSquaresList("unknown", 1, "").blockingFirst().getResult());
    }

    @Test
    public void onlyPublicTopicsAreJoinedAndOthersAppliedForOnce() {
        String token = token("13800000008");
        // Topic 1 is the public one, so joining it directly succeeds, and it then shows in this
        // user's own topic list.
        assertEquals(1, api.joinTask(token, 1).blockingFirst().getResult());
        assertTrue(api.tasklist(token, 1, "").blockingFirst().getResponse().stream().anyMatch(t -> t.getDataId() == 1));
        // Topic 3 only takes applications. A direct join is refused, the first application
        // succeeds, and a second one is refused as already pending. Topic 2, where this user is
        // already a member, refuses an application outright.
        assertEquals("您没有权限加入该议题", api.joinTask(token, 3).blockingFirst().getMessage());
        assertEquals(1, api.applyJoinTask(token, 3).blockingFirst().getResult());
        assertEquals("您已申请，请等待审核", api.applyJoinTask(token, 3).blockingFirst().getMessage());
        assertEquals("您已是该议题成员", api.applyJoinTask(token, 2).blockingFirst().getMessage());
    }
}
