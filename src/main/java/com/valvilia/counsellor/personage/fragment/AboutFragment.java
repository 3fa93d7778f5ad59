/*
 * Shows an about screen with a fixed title and the installed app's version name. The back icon's
 * click goes through click to BaseFragment's onBack.
 */
package com.valvilia.counsellor.personage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

public class AboutFragment extends BaseFragment {

    private static final String TAG = "AboutFragment";
    private View view;
    String token;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;//标题名称
    @BindView(R.id.tv_code)
    TextView tv_code;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initView, which writes to the bound title and version views.
        view = inflater.inflate(R.layout.about_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initView() {
        tv_title_name.setText("关于我们");

        token=SharedPreferenceModule.getInstance().getString("token");
        // Shows the version name from this app's own package info.
        tv_code.setText(AppUtils.getAppVersionName());
    }

    private void initData() {
    }

    /**
     * Only the back icon is wired here, by the view-binding class, and it hands the tap to onBack.
     */
    @OnClick({R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
        }
    }


}
