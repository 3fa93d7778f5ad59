/*
 * Signs a user in with a phone number and an SMS code. Send-code validates the number, requests a
 * code and starts a 60-second countdown that disables the button. Login validates both inputs and
 * calls the login endpoint on a new thread, handling the reply on the main thread. On result 1 it
 * opens the main screen and saves the token, user id, login flag, type and name to preferences.
 * The timer is cancelled in onDestroy.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.User;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CodeLoginActivity extends MainBaseActivity {

    private static final String TAG = "CodeLoginActivity";
    /**
     * Read again from the inputs on each click, with surrounding spaces trimmed.
     */
    String phoneNumber, code;
    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    /**
     * countDown replaces this on every send, so onDestroy cancels only the latest timer.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void checkUserInfo() {
        phoneNumber = et_phonenumber.getText().toString().trim();
        code = et_code.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty number, then malformed number,
        // then empty code. Each failure shows its own toast.
        if (phoneNumber.isEmpty()) {
            CustomizedUtil.showToast("请输入您的手机号");
        } else if (!RegexUtils.isMobileExact(phoneNumber)) {
            CustomizedUtil.showToast("手机号格式不正确，请重新输入");
        } else if (!code.isEmpty()) {
            HttpClient.getInstance().service.loginByMobileCode(phoneNumber, code)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(@NonNull User user) throws Exception {
                            if (user.getResult()==1){
                                ActivityUtils.startActivity(CodeLoginActivity.this, MainActivity.class);
                                finish();
                                // The session values are saved after startActivity and finish.
                                // Those calls only schedule the transition, so the writes still
                                // finish inside this callback.
                                SharedPreferenceModule.getInstance().setString(
                                        "token", user.getResponse().getToken());
                                SharedPreferenceModule.getInstance().setInt("userId",user.getResponse().getDataId());
                                SharedPreferenceModule.getInstance().setBoolean("isLogin", true);
                                SharedPreferenceModule.getInstance().setInt("userType", user.getResponse().getType());
                                SharedPreferenceModule.getInstance().setString("userName", user.getResponse().getName());
                            }
                            // The server's message is shown for every result, success or not.
                            CustomizedUtil.showToast(user.getMessage());
                            L.v(TAG, "登录log为：" + user.getMessage());
                            L.v(TAG, "登录信息为：" + user.getResponse());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Login errors are only logged; the user sees no toast.
                            L.v(TAG, "验证码登录失败" + throwable);
                        }
                    });
        } else {
            CustomizedUtil.showToast("验证码不能为空");

        }
    }


    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.tv_change_login,R.id.ll_main_layout})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_code);
                break;
            case R.id.tv_send_code:
                phoneNumber = et_phonenumber.getText().toString().trim();
                if (phoneNumber.isEmpty()) {
                    CustomizedUtil.showToast("请输入您的手机号");
                } else if (!RegexUtils.isMobileExact(phoneNumber)) {
                    CustomizedUtil.showToast("手机号格式不正确，请重新输入");
                } else {
                    // Moves focus to the code field so the user can type the code next.
                    et_code.requestFocus();
                    et_code.setFocusable(true);
                    et_code.setFocusableInTouchMode(true);

                    // The countdown starts right away, whether or not the code request succeeds.
                    sendAuthCode(phoneNumber);
                    countDown();
                }
                break;
            case R.id.tv_login:
                checkUserInfo();
                break;
            case R.id.tv_change_login:
                ActivityUtils.startActivity(CodeLoginActivity.this, PwdLoginActivity.class);
                finish();
                break;

        }
    }

    private void sendAuthCode(String phoneNumber) {
        // The constant 1 is sent along with the number. Replies and errors are only logged, so a
        // failed request gives the user no feedback.
        HttpClient.getInstance().service.sendAuthCode(phoneNumber, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        if (release.getResult() == 1) {
                            L.v(TAG, "获取验证码成功");
                        }
                        L.v(TAG, "获取验证码" + release.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取验证码失败");
                    }
                });
    }

    private void countDown() {
        // 60,000 ms in total, ticking every 1,000 ms. Each tick shows the whole seconds left:
        // 9,500 ms gives 9, padded to 09, so the label starts with 09s.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                String sec = second + "";
                if (second < 10 && second > 0) {
                    sec = "0" + sec;
                }

                // The button is disabled on every tick and re-enabled only in onFinish.
                tv_send_code.setEnabled(false);
                tv_send_code.setText(sec + "s 后重新获取");
            }

            @Override
            public void onFinish() {
                tv_send_code.setEnabled(true);
                tv_send_code.setText("获取验证码");
            }
        }.start();
    }


}
