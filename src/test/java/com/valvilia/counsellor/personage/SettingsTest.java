/*
 * Robolectric tests for the settings area: changing and first setting the password, sending
 * feedback, the settings links, logout and the about page. Each test signs in as the same fixture
 * user, places a page on MainActivity through push, fills its fields, and then checks toasts, the
 * top activity and the stub server's rows. The server rows are read back to show that a change
 * reached the backend and not only the screen.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.personage.fragment.AboutFragment;
import com.valvilia.counsellor.personage.fragment.ChangePwdFragment;
import com.valvilia.counsellor.personage.fragment.FeedBackFragment;
import com.valvilia.counsellor.personage.fragment.SettingFragment;
import com.valvilia.counsellor.main.activity.CodeLoginActivity;
import com.valvilia.counsellor.main.activity.SplashActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import android.provider.Settings;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Settings, change or set the password, feedback, about, log out; pages pushed on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own field and
     * its own sign-in.
     */
    private final Ui ui = new Ui().loggedInAs("13800000002");

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether the test passed or failed.
        ui.stop();
    }

    /**
     * MainActivity is launched before the static switchFragment call because that call puts the
     * page into the running activity. Only after the settle step does the test read the page's
     * views.
     */
    private void push(androidx.fragment.app.Fragment page) {
        ui.launch(MainActivity.class);
        MainActivity.switchFragment(page);
        ui.settle();
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheRepeat() {
        // pwdState 1 goes with the change form, whose old, new and repeat fields are et_password1
        // to 3. The set-password test uses 0 and the et_password4 and 5 fields instead.
        SharedPreferenceModule.getInstance().setInt("pwdState", 1);
        push(new ChangePwdFragment());
        // The old password here is the right one, yet the repeat mismatch is reported, so the
        // mismatch check must come before the old-password check.
        ui.type("et_password1", "123456").type("et_password2", "abcdef").type("et_password3", "abcdeg").click("tv_title_finish");
        assertEquals("两次密码不一致，请重新输入", ui.toast());
        // The new and repeat fields now match, but three characters break the 6 to 18 length rule.
        ui.type("et_password2", "abc").type("et_password3", "abc").click("tv_title_finish");
        assertEquals("新密码格式为6-18", ui.toast());
        // Only the old password is wrong now, so this toast tests the old-password check alone.
        ui.type("et_password1", "111111").type("et_password2", "abcdef").type("et_password3", "abcdef").click("tv_title_finish");
        assertEquals("原密码错误", ui.toast());
        // Only the old field is retyped; the new and repeat values from the step before stay in
        // place.
        ui.type("et_password1", "123456").click("tv_title_finish");
        assertEquals("密码修改成功", ui.toast());
        Map<String, Object> me = ui.server.state.find("users", "mobile", "13800000002");
        // The stored password is compared with the Md5 of the new one, so the stub keeps the hash
        // and not the plain text.
        assertEquals(CustomizedUtil.Md5("abcdef"), me.get("password"));
        // After a successful change, the fragment in main_fragment_layout must no longer be the
        // change page.
        assertFalse(((MainActivity) ui.top()).getSupportFragmentManager()
                .findFragmentById(com.valvilia.counsellor.R.id.main_fragment_layout) instanceof ChangePwdFragment);
    }

    @Test
    public void setPasswordWhenNoneIsSet() {
        // The blank stored password and pwdState 0 together put the page in set mode, with the
        // et_password4 and 5 fields.
        ui.server.state.find("users", "mobile", "13800000002").put("password", "");
        SharedPreferenceModule.getInstance().setInt("pwdState", 0);
        push(new ChangePwdFragment());
        // set, then left before the reply came
        ui.type("et_password4", "qwerty").type("et_password5", "qwerty");
        // The test calls performClick on the view and goes back at once, so the page is left
        // before the reply. The assert shows that the request still stores the hash.
        ui.view("tv_title_finish").performClick();
        ui.back();
        assertEquals(CustomizedUtil.Md5("qwerty"), ui.server.state.find("users", "mobile", "13800000002").get("password"));
    }

    @Test
    public void feedbackIsStoredAndEmptyIsRefused() {
        // sent, then left before the reply came
        push(new FeedBackFragment());
        ui.type("et_desc", "希望支持语音输入");
        ui.view("tv_title_finish").performClick();
        ui.back();
        // The first suggestions row holds the text that was sent just before the page was left.
        assertEquals("希望支持语音输入", ui.server.state.table("suggestions").get(0).get("content"));
        push(new FeedBackFragment());
        // With et_desc empty, the send is refused and the empty-content toast appears.
        ui.click("tv_title_finish");
        assertEquals("反馈内容不能为空", ui.toast());
        push(new FeedBackFragment());
        ui.type("et_desc", "希望增加议题导出功能").click("tv_title_finish");
        // Index 1 holds the second text, so the refused empty send stored no row.
        assertEquals("希望增加议题导出功能", ui.server.state.table("suggestions").get(1).get("content"));
    }

    @Test
    public void settingsOpenThePolicyAndTheSystemSettings() {
        push(new SettingFragment());
        // ll_click6 opens WebViewActivity, and the page address is passed in the url extra.
        ui.click("ll_click6");
        assertTrue(ui.top() instanceof WebViewActivity);
        assertEquals("http://app.example/html/py.html", ui.top().getIntent().getStringExtra("url"));
        ui.back().click("ll_click2");
        // ll_click2 leaves the app: the first recorded outside intent must carry the application
        // settings action.
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, ui.externalIntents().get(0).getAction());
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartAsksToLogIn() {
        push(new SettingFragment());
        // button opens a confirmation and btnOk accepts it.
        ui.click("button").click("btnOk");
        assertTrue(ui.top() instanceof CodeLoginActivity);
        // After logout the token preference holds the four-letter text null, not an empty string.
        assertEquals("null", SharedPreferenceModule.getInstance().getString("token"));
        assertFalse(SharedPreferenceModule.getInstance().getBoolean("isLogin"));
        // Starting again from SplashActivity lands on CodeLoginActivity, so the cleared login
        // state holds on the next start.
        ui.launch(SplashActivity.class);
        assertTrue(ui.top() instanceof CodeLoginActivity);
    }

    @Test
    public void aboutShowsTheVersion() {
        push(new AboutFragment());
        // The version text only has to appear somewhere among the page's texts.
        assertTrue(ui.texts().contains("1.0"));
    }
}
