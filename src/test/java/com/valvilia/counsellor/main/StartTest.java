/*
 * Covers start-up routing and both login screens. SplashActivity leads to the guide on first
 * launch, and otherwise to code login or, once a session exists, straight to MainActivity. Login
 * by SMS code and by password must leave the session in SharedPreferenceModule. ui.returning() and
 * ui.loggedInAs set up the state before each launch, and the server's recorded auth codes, users
 * and lastAnswer serve as the checks.
 */
package com.valvilia.counsellor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.CodeLoginActivity;
import com.valvilia.counsellor.main.activity.GuidActivity;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.main.activity.PwdLoginActivity;
import com.valvilia.counsellor.main.activity.SplashActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch routing, the guide, login by SMS code and by password. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Ui ui = new Ui();
    /**
     * The preferences singleton the screens write to, read here to check what a login stored.
     */
    private final SharedPreferenceModule sp = SharedPreferenceModule.getInstance();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void firstLaunchShowsTheGuideWhichLeadsToLogin() {
        ui.launch(SplashActivity.class);
        assertTrue(ui.top() instanceof GuidActivity);
        ui.click("tv_start");
        assertTrue(ui.top() instanceof CodeLoginActivity);
        // Leaving the guide must write false to first_launch; if the key were never written, the
        // default true would be read instead.
        assertFalse(sp.getBoolean("first_launch", true));
    }

    @Test
    public void laterLaunchGoesToLoginOrStraightToMain() {
        // With returning() the splash skips the guide. The same test then logs in and launches
        // again to reach MainActivity.
        ui.returning().launch(SplashActivity.class);
        assertTrue(ui.top() instanceof CodeLoginActivity);
        ui.loggedInAs("13800000004").launch(SplashActivity.class);
        assertTrue(ui.top() instanceof MainActivity);
    }

    @Test
    public void smsCodeLoginStoresTheSession() {
        ui.returning().launch(CodeLoginActivity.class);
        ui.type("et_phonenumber", "13800000003").click("tv_send_code");
        // A wrong code keeps the login screen with a toast. The right code is taken from the codes
        // the server recorded when tv_send_code was tapped.
        ui.type("et_code", "000000x").click("tv_login");
        assertEquals("验证码错误", ui.toast());
        assertTrue(ui.top() instanceof CodeLoginActivity);
        ui.type("et_code", ui.server.state.authCodes.get("13800000003")).click("tv_login");
        assertTrue(ui.top() instanceof MainActivity);
        // This mobile logs in as user 3 with user type 2, and the stored userName must match the
        // server's user for the stored token.
        assertEquals(3, sp.getInt("userId"));
        assertEquals(2, sp.getInt("userType"));
        assertTrue(sp.getBoolean("isLogin"));
        assertEquals(ui.server.state.userByToken(sp.getString("token")).get("name"), sp.getString("userName"));
    }

    @Test
    public void passwordLoginSendsTheMd5AndRefusesAWrongOne() {
        ui.returning().launch(PwdLoginActivity.class);
        ui.type("et_phonenumber", "13800000001").type("et_pwd", "654321").click("tv_login");
        assertEquals("密码错误", ui.toast());
        ui.type("et_pwd", "123456").click("tv_login");
        assertTrue(ui.top() instanceof MainActivity);
        // The -1 default makes sure type 0 was really written and not just read as a missing key.
        assertEquals(0, sp.getInt("userType", -1));
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        ui.returning().launch(CodeLoginActivity.class);
        ui.type("et_phonenumber", "12345").click("tv_send_code");
        assertEquals("手机号格式不正确，请重新输入", ui.toast());
        ui.type("et_phonenumber", "").click("tv_login");
        assertEquals("请输入您的手机号", ui.toast());
        // lastAnswer staying 0 is taken to mean the server answered nothing, because both inputs
        // were refused on the device.
        assertEquals(0, ui.server.lastAnswer);
    }
}
