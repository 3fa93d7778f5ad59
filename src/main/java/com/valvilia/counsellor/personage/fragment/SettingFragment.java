/*
 * Shows the settings screen. It displays the app cache size and routes taps on its rows to
 * password change, the system application settings, feedback, about, cache clearing and a privacy
 * page. ButterKnife binding in onCreateView must come before initView, because initView writes to
 * the bound TextViews. Logging out goes through the inner ExitAccountDialog. Its confirm handler
 * opens the code-login screen, resets the stored token and login flag, logs out of the NIM SDK and
 * finishes the host activity.
 */
package com.valvilia.counsellor.personage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.CodeLoginActivity;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.WebViewActivity;
import com.valvilia.counsellor.util.FileCacheUtils;
import com.valvilia.counsellor.util.L;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class SettingFragment extends BaseFragment {

    private static final String TAG = "SettingFragment";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_cache)
    TextView tv_cache;

    private View view ;
    /**
     * Read in initView, where a missing key falls back to the literal string "null"; onOkClick
     * writes the same literal back on logout.
     */
    String token;
    /**
     * Created on the first tap of the logout button and then reused, so repeated taps share one
     * dialog instance.
     */
    private ExitAccountDialog mExitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.setting_fragment_layout,null,false);

        // Must run before initView, because tv_title_name and tv_cache stay null until bound.
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;

    }

    private void initView() {
        // initView runs again after the cache is cleared, so both the token and the cache label
        // are re-read each time.
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        tv_title_name.setText("设置");

        // If computing the size throws, the error is only logged and tv_cache keeps whatever text
        // it already had.
        try {
            String cacheSize = FileCacheUtils.getTotalCacheSize(getContext());
            L.v(TAG,"应用缓存的大小为"+cacheSize);
            tv_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            L.v(TAG,"报异常了");
        }

    }

    private void initData() {

    }

    @Override
    public void onBack() {
        getFragmentManager().popBackStack();
    }


    @OnClick({R.id.button,R.id.iv_back, R.id.ll_click1, R.id.ll_click2, R.id.ll_click3, R.id.ll_click4, R.id.ll_click5,R.id.tv_cache,R.id.ll_click6})
    public void click(View v) {
        // Every id in the @OnClick list reaches this switch through SettingFragment_ViewBinding,
        // and ll_click4 and tv_cache share the cache-clearing branch.
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.button:
                if(mExitDialog==null){
                    mExitDialog = new ExitAccountDialog(getActivity());
                }
                // The isShowing check stops a second tap from calling show on a dialog that is
                // already visible.
                if(!mExitDialog.isShowing()){
                    mExitDialog.show();
                }
                break;
            case R.id.ll_click1:
                MainActivity.switchFragment(new ChangePwdFragment());
                break;
            case R.id.ll_click2:
                // Either branch starts the system application-settings screen with the same
                // intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                }
                break;
            case R.id.ll_click3:
                MainActivity.switchFragment(new FeedBackFragment());
                break;
            case R.id.ll_click5:
                L.v(TAG,"关于我们");
                MainActivity.switchFragment(new AboutFragment());
                break;
            case R.id.ll_click4:
            case R.id.tv_cache:
                L.v(TAG,"清除缓存");
                ToastUtils.showShort("清除缓存成功！");

                // Clearing comes before initView so that the recomputed size, not the old one, is
                // written to tv_cache.
                FileCacheUtils.clearAllCache(getContext());
                initView();
                break;
            case R.id.ll_click6: //隐私政策
                // WebViewActivity receives the page title, the address and a file type under the
                // keys pageName, url and fileType.
                Bundle bundle = new Bundle();
                bundle.putString("pageName", "隐私政策");
                bundle.putString("url", "http://app.example/html/py.html");
                bundle.putString("fileType", "pdf_1");
                ActivityUtils.startActivity(bundle,getActivity(), WebViewActivity.class);
                break;

        }
    }



    /**
     * As a non-static inner class, its handlers can call the enclosing fragment's getActivity and
     * startActivity. It is built with the host activity as context and the myDialog style.
     */
    public class ExitAccountDialog extends Dialog {

        public ExitAccountDialog(Context context) {
            super(context, R.style.myDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.exit_account_dialog);
            // Binding after setContentView lets the dialog's binding class find btnOk and
            // btnCancel in the window.
            ButterKnife.bind(this);
        }

        @OnClick(R.id.btnOk)
        public void onOkClick(){
            // Order: the dialog is closed, the login screen is started, the saved token and
            // isLogin flag are reset and the NIM session is logged out. The host activity is
            // finished last, so Back does not return to it.
            dismiss();
            Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
            startActivity(intent);
            SharedPreferenceModule.getInstance().setString("token", "null");
            SharedPreferenceModule.getInstance().setBoolean("isLogin", false);
            NIMClient.getService(AuthService.class).logout();
            getActivity().finish();
        }

        @OnClick(R.id.btnCancel)
        public void onCancelClick(){
            dismiss();
        }
    }
}
