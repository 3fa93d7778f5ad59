/*
 * Signs a user in with a phone number and password. A tap on the login button runs checkUserInfo,
 * which checks both fields and sends the number plus an MD5 hash of the password to the login
 * service. On a result of 1 it opens MainActivity and saves the token, user id, type, name and a
 * logged-in flag in shared preferences. The switch and back buttons both open CodeLoginActivity
 * and close this screen. ButterKnife.bind in onCreate wires the fields and the click handler, so
 * clicks only reach checkUserInfo after binding.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.User;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PwdLoginActivity extends MainBaseActivity {

    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    private static final String TAG = "CodeLoginActivity";
    /**
     * Overwritten on every login attempt, these hold the values last read from the two fields.
     */
    String phoneNumber;
    String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        // Must follow setContentView, because binding looks up views in the inflated layout;
        // without it both EditText fields stay null and no click reaches clicks.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查用户信息
     */
    private void checkUserInfo() {
        phoneNumber = et_phonenumber.getText().toString();
        // Only the password is trimmed, so a phone number typed with surrounding spaces fails the
        // exact mobile-number check below.
        pwd = et_pwd.getText().toString().trim();
        if (RegexUtils.isMobileExact(phoneNumber)) {
            if (!pwd.isEmpty()) {
                phoneNumber = et_phonenumber.getText().toString();
                // The password goes to the server as the digest from CustomizedUtil.Md5, not as
                // typed.
                String ps = CustomizedUtil.Md5(pwd);
                // The request runs on a new thread and its callbacks are delivered on the main
                // thread, so the toasts and activity start inside them run on the UI thread.
                HttpClient.getInstance().service.userLogin(phoneNumber, ps)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<User>() {
                                       @Override
                                       public void accept(@NonNull User user) throws Exception {
                                           // Any result other than 1 skips navigation and storage,
                                           // but the server message is still shown as a toast
                                           // below.
                                           if (user.getResult() == 1) {
                                               ActivityUtils.startActivity(PwdLoginActivity.this, MainActivity.class);
                                               finish();
                                               SharedPreferenceModule.getInstance().setString("token", user.getResponse().getToken());
                                               SharedPreferenceModule.getInstance().setInt("userId", user.getResponse().getDataId());
                                               // SplashActivity reads this flag on a later launch
                                               // to go straight to MainActivity.
                                               SharedPreferenceModule.getInstance().setBoolean("isLogin", true);
                                               SharedPreferenceModule.getInstance().setInt("userType", user.getResponse().getType());
                                               SharedPreferenceModule.getInstance().setString("userName", user.getResponse().getName());
                                           }
                                           CustomizedUtil.showToast(user.getMessage());
                                           L.v(TAG, "登录log为：" + user.getMessage());
                                           L.v(TAG, "登录信息为：" + user.getResponse());
                                       }
                                   }
                                ,
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        // Failures such as a network error arrive here instead of
                                        // the success consumer, and the user gets a fixed toast
                                        // instead of a server message.
                                        L.v(TAG, "手机号密码登录失败" + throwable);
                                        CustomizedUtil.showToast("登录失败，请检查网络后重试");
                                    }
                                });
            } else {
                CustomizedUtil.showToast("密码不能为空");
            }

        } else {
            CustomizedUtil.showToast("手机号格式不正确，请重新输入");
        }

    }

    /**
     * One handler serves four view ids; the binding class forwards each click through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_login, R.id.tv_change_login, R.id.ll_main_layout, R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                checkUserInfo();
                break;
            case R.id.tv_change_login:
                ActivityUtils.startActivity(PwdLoginActivity.this, CodeLoginActivity.class);
                finish();
                break;
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_pwd);
                break;
            case R.id.iv_back:
                // Back does the same as the switch-login button.
                ActivityUtils.startActivity(PwdLoginActivity.this, CodeLoginActivity.class);
                finish();
                break;
        }
    }
}
