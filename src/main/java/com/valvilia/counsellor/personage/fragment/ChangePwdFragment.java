/*
 * Lets the user either set a first password or change an existing one, chosen by the stored
 * pwdState. Submitting checks the inputs, MD5-hashes the passwords and sends them with the stored
 * token through settingUpdatePwd. A success reply pops the fragment through mHandler. The five eye
 * icons each switch their own field between hidden and plain text.
 */
package com.valvilia.counsellor.personage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdFragment extends BaseFragment {

    private static final String TAG = "SettingFragment";
    private View view;
    /**
     * Read from preferences in initView: 0 shows the set-password panel (fields 4 and 5), and any
     * other value shows the change panel (fields 1 to 3).
     */
    int pwdState;
    /**
     * Each isShowN is true while field N is shown in plain text. All five start false, so the
     * first tap reveals the password.
     */
    boolean isShow1;
    boolean isShow2;
    boolean isShow3;
    boolean isShow4;
    boolean isShow5;
    /**
     * Read in initView and sent with the update request.
     */
    String token;
    /**
     * The passWordN fields hold the text read on the last submit, not live input.
     */
    String passWord1;
    String passWord2;
    String passWord3;
    String passWord4;
    String passWord5;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;//标题名称
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;//标题完成
    @BindView(R.id.ll_change_pwd)
    LinearLayout ll_change_pwd;//修改密码的根布局
    @BindView(R.id.ll_setting_pwd)
    LinearLayout ll_setting_pwd;//设置密码
    @BindView(R.id.et_password1)
    EditText et_password1;//旧密码输入框
    @BindView(R.id.et_password2)
    EditText et_password2;//新密码输入框
    @BindView(R.id.et_password3)
    EditText et_password3;//重复密码输入框
    @BindView(R.id.et_password4)
    EditText et_password4;//设置密码输入框
    @BindView(R.id.et_password5)
    EditText et_password5;//再次设置密码输入框
    @BindView(R.id.iv_show1)
    ImageView iv_show1;
    @BindView(R.id.iv_show2)
    ImageView iv_show2;
    @BindView(R.id.iv_show3)
    ImageView iv_show3;
    @BindView(R.id.iv_show4)
    ImageView iv_show4;
    @BindView(R.id.iv_show5)
    ImageView iv_show5;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initView, which uses the bound title views and panels.
        view = inflater.inflate(R.layout.change_pwd_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        pwdState = SharedPreferenceModule.getInstance().getInt("pwdState");
        tv_title_name.setText("修改密码");
        tv_title_finish.setText("提交");
        if (pwdState == 0) {
            ll_setting_pwd.setVisibility(View.VISIBLE);
            ll_change_pwd.setVisibility(View.GONE);
        } else {
            ll_setting_pwd.setVisibility(View.GONE);
            ll_change_pwd.setVisibility(View.VISIBLE);
        }
    }


    private void initData() {
    }

    @Override
    public void onBack() {
        // Pops this fragment off the fragment manager's back stack; the back icon and a successful
        // update both end up here.
        getFragmentManager().popBackStack();
    }

    @OnClick({R.id.iv_back, R.id.ll_main_layout, R.id.tv_title_finish, R.id.iv_show1, R.id.iv_show2, R.id.iv_show3, R.id.iv_show4, R.id.iv_show5})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.iv_show1:
                // Both branches move the cursor back to the end after changing the input type. The
                // flag flips only afterwards, so a tap while shown hides the field and the next
                // tap shows it again.
                if (isShow1) {
                    iv_show1.setImageResource(R.drawable.iv_hide_pwd);
                    et_password1.setInputType(129);//设置该输入框的输入类型，1代表着是文本类型，128代表着是密码类型。
                    et_password1.setSelection(et_password1.getText().length());//将输入框中的光标设置到文字最后
                } else {
                    iv_show1.setImageResource(R.drawable.iv_show_pwd);
                    et_password1.setInputType(144);//以明文显示密码
                    et_password1.setSelection(et_password1.getText().length());//将输入框中的光标设置到文字最后
                }
                isShow1 = !isShow1;
                break;
            case R.id.iv_show2:
                if (isShow2) {
                    iv_show2.setImageResource(R.drawable.iv_hide_pwd);
                    et_password2.setInputType(129);//设置该输入框的输入类型，1代表着是文本类型，128代表着是密码类型。
                    et_password2.setSelection(et_password2.getText().length());//将输入框中的光标设置到文字最后
                } else {
                    iv_show2.setImageResource(R.drawable.iv_show_pwd);
                    et_password2.setInputType(144);//以明文显示密码
                    et_password2.setSelection(et_password2.getText().length());//将输入框中的光标设置到文字最后
                }
                isShow2 = !isShow2;
                break;
            case R.id.iv_show3:
                if (isShow3) {
                    iv_show3.setImageResource(R.drawable.iv_hide_pwd);
                    et_password3.setInputType(129);//设置该输入框的输入类型，1代表着是文本类型，128代表着是密码类型。
                    et_password3.setSelection(et_password3.getText().length());//将输入框中的光标设置到文字最后
                } else {
                    iv_show3.setImageResource(R.drawable.iv_show_pwd);
                    et_password3.setInputType(144);//以明文显示密码
                    et_password3.setSelection(et_password3.getText().length());//将输入框中的光标设置到文字最后
                }
                isShow3 = !isShow3;
                break;
            case R.id.iv_show4:
                if (isShow4) {
                    iv_show4.setImageResource(R.drawable.iv_hide_pwd);
                    et_password4.setInputType(129);//设置该输入框的输入类型，1代表着是文本类型，128代表着是密码类型。
                    et_password4.setSelection(et_password4.getText().length());//将输入框中的光标设置到文字最后
                } else {
                    iv_show4.setImageResource(R.drawable.iv_show_pwd);
                    et_password4.setInputType(144);//以明文显示密码
                    et_password4.setSelection(et_password4.getText().length());//将输入框中的光标设置到文字最后
                }
                isShow4 = !isShow4;
                break;
            case R.id.iv_show5:
                if (isShow5) {
                    iv_show5.setImageResource(R.drawable.iv_hide_pwd);
                    et_password5.setInputType(129);//设置该输入框的输入类型，1代表着是文本类型，128代表着是密码类型。
                    et_password5.setSelection(et_password5.getText().length());//将输入框中的光标设置到文字最后
                } else {
                    iv_show5.setImageResource(R.drawable.iv_show_pwd);
                    et_password5.setInputType(144);//以明文显示密码
                    et_password5.setSelection(et_password5.getText().length());//将输入框中的光标设置到文字最后
                }
                isShow5 = !isShow5;
                break;
            case R.id.tv_title_finish:
                // Setting a first password: both fields must be non-empty, at least 6 characters
                // long and equal. Then the old password is sent as an empty string and the new one
                // as its MD5. For example, "abc12" twice is rejected by the length check with a
                // toast.
                if (pwdState == 0) {
                    passWord4 = et_password4.getText().toString();
                    passWord5 = et_password5.getText().toString();
                    // The checks run in order: empty first, then length, then equality. Only the
                    // first failing one produces a toast.
                    if (!passWord4.isEmpty() && !passWord5.isEmpty()) {
                        // Only lengths below 6 are rejected here.
                        if (passWord4.length() >= 6 && passWord5.length() >= 6) {
                            if (passWord5.equals(passWord4)) {
                                changePwd("", CustomizedUtil.Md5(passWord5));
                            } else {
                                CustomizedUtil.showToast("两次密码不一致，请重新输入");
                            }
                        } else {
                            CustomizedUtil.showToast("密码格式为6-18");
                        }
                    } else {
                        CustomizedUtil.showToast("密码不能为空");
                    }
                } else {
                    // Changing a password: the old password only has to be non-empty. The length
                    // check is made on passWord2, and passWord3 must equal it, so both new fields
                    // have the same length. Old and new passwords are each MD5-hashed before
                    // sending.
                    passWord1 = et_password1.getText().toString();
                    passWord2 = et_password2.getText().toString();
                    passWord3 = et_password3.getText().toString();
                    if (!passWord1.isEmpty() && !passWord2.isEmpty() && !passWord3.isEmpty()) {
                        if (passWord2.length() >= 6) {
                            if (passWord2.equals(passWord3)) {
                                changePwd(CustomizedUtil.Md5(passWord1), CustomizedUtil.Md5(passWord3));
                            } else {
                                CustomizedUtil.showToast("两次密码不一致，请重新输入");
                            }
                        } else {
                            CustomizedUtil.showToast("新密码格式为6-18");
                            // Returning here skips hintSoftKey, so the keyboard stays open after
                            // the short-password toast. The other outcomes of this branch fall
                            // through and hide it.
                            return;
                        }
                    } else {
                        CustomizedUtil.showToast("密码不能为空");
                    }
                    hintSoftKey();
                }
                break;

            // Tapping the background layout hides the keyboard.
            case R.id.ll_main_layout:
                hintSoftKey();
                break;
        }
    }

    //隐藏软键盘
    public void hintSoftKey() {
        // Uses the fragment's root view for the window token, so it needs the fragment to be
        // attached to an activity and its view to exist.
        InputMethodManager inputManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void changePwd(String oldPwd, String newPwd) {
        // The request runs asynchronously. Retrofit on Android delivers the callback on the main
        // thread, where showing a toast and posting to mHandler can happen.
        HttpClient.getInstance().service.settingUpdatePwd(token, oldPwd, newPwd).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
                // Only HTTP 200 with a body is handled. Other status codes leave the screen as it
                // is without a message.
                if (response.code() == 200 && response.body() != null) {
                    // The reply code settingUpdatePwd_02 only shows the server message and keeps
                    // the form open. Any other reply code shows the message and sends message 1 to
                    // leave the screen.
                    if (response.body().getCode().equals("settingUpdatePwd_02")) {
                        CustomizedUtil.showToast(response.body().getMessage());
                    } else {
                        CustomizedUtil.showToast(response.body().getMessage());
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {

            }
        });
    }

    /**
     * Created without a Looper, so it handles messages on the thread that built the fragment;
     * message 1 is the only one acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The user may have gone back before the reply came.
            if (msg.what == 1 && isAdded()) {
                onBack();
            }
        }
    };
}
