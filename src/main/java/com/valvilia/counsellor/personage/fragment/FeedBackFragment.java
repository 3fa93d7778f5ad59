/*
 * Lets the user type feedback and submit it with the stored token through an asynchronous Retrofit
 * call. On a 200 reply with a body, it shows the server's message and pops the back stack if the
 * fragment is still attached. The back button hides the keyboard and pops the back stack straight
 * away. Submitting starts the request and hides the keyboard without waiting for the reply.
 */
package com.valvilia.counsellor.personage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.valvilia.counsellor.util.L;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackFragment extends BaseFragment {

    @BindView(R.id.tv_title_finish)
    TextView tv_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_desc)
    EditText et_desc;
    String desc;
    String token;
    private static final String TAG = "SettingFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflates a new view on every call and replaces the cached one, so hintSoftKey always
            // uses the latest window token.
            view = inflater.inflate(R.layout.feed_back_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initData();
            initView();
        return view;
    }

    private void initView() {
        // When no token is stored, the string "null" is the default and is sent unchanged with the
        // request.
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        tv_title_name.setText("意见反馈");
        tv_finish.setText("提交");
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start is the offset where the change begins, so the toast shows only when an
                // edit starts at exactly 500; for example, typing a 501st character at the end.
                // Edits made elsewhere or pastes that start earlier do not trigger it.
                if (start == 500) {
                    CustomizedUtil.showToast("意见反馈最多可输入500字");

                }
                L.v(TAG, "start===" + start + "before===" + before + "count===" + count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title_finish})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                hintSoftKey();
                onBack();
                break;
            case R.id.tv_title_finish:
                // The request only gets queued here, so the keyboard is hidden right away, before
                // any reply arrives.
                commitMsg();
                hintSoftKey();
                break;
        }
    }

    @Override
    public void onBack() {
        // Overridden to pop the fragment manager's back stack directly.
        getFragmentManager().popBackStack();
    }

    private void commitMsg() {
        desc = et_desc.getText().toString().trim();
        HttpClient.getInstance().service.addMsg(token, desc).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
                // Only status 200 is handled. Other codes, and a 200 with no body, leave the form
                // open with no message.
                switch (response.code()) {
                    case 200:
                        if (response.body() != null) {
                            CustomizedUtil.showToast(response.body().getMessage());
                            // The user may have gone back before the reply came.
                            if (isAdded()) {
                                onBack();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {
                // A network failure is only logged; the user gets no feedback and stays on the
                // form.
                L.v(TAG, "提交意见反馈失败");

            }
        });
    }


    public void hintSoftKey() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Needs view to be set, meaning onCreateView has already run, and getActivity() to be
        // non-null.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initData() {
    }
}
