/*
 * Checks the e-certificate list that PageFragment shows inside MainActivity for user 3. The list
 * is empty at first; after an elecCards row for this user is inserted and the page is rebuilt,
 * tapping the first row swaps in PageFragment2. PageFragment2 must get an iconUrl built from the
 * server base URL and the card id.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.personage.fragment.PageFragment;
import com.valvilia.counsellor.personage.fragment.PageFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** My e-certificates, and one opened large. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * Logging in during field initialisation means every test here starts as this user, matching
     * the card's userId 3.
     */
    private final Ui ui = new Ui().loggedInAs("13800000003");

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void certificatesGivenToMeOpenLarge() {
        ui.launch(MainActivity.class);
        MainActivity.switchFragment(new PageFragment());
        ui.settle();
        assertTrue(ui.texts().contains("暂无电子证书"));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("taskId", 1L);
        card.put("taskName", "营商环境优化研究");
        card.put("userId", 3L);
        // insert assigns the id key, and the URL check below expects id 1 for this first card.
        ui.server.state.insert("elecCards", "id", card);
        // A fresh PageFragment is switched in so the list loads again and now includes the
        // inserted card.
        MainActivity.switchFragment(new PageFragment());
        ui.settle();
        ui.clickItem("rl_view", 0);
        Fragment shown = ((MainActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
        assertTrue(shown instanceof PageFragment2);
        assertEquals(ui.server.baseUrl() + "taskElecCard/image?id=1", shown.getArguments().getString("iconUrl"));
    }
}
