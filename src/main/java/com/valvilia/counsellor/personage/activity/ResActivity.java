/*
 * Shows a web page in a WebView, taking the URL from the "url" extra and the title from
 * "pageName". onCreate binds the views, then initView reads the extras and configures viewport,
 * zoom and JavaScript. It also installs a client that keeps link navigation in the same view, and
 * then loads the page. The back button closes the activity.
 */
package com.valvilia.counsellor.personage.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

public class ResActivity extends MainBaseActivity {
    private static final String TAG = "ResActivity";
    @BindView(R.id.wv_view)
    WebView wv_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    String token,url,name;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_webview_fragment_layout);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // Extras are required: without them bundle is null and the getString calls below throw.
        Bundle bundle = this.getIntent().getExtras();
        token = SharedPreferenceModule.getInstance().getString("token");
        url = bundle.getString("url");
        name = bundle.getString("pageName");
        tv_title_name.setText(name);
        WebSettings webSettings = wv_view.getSettings();
        //使用页面的viewport设置宽度
        webSettings.setUseWideViewPort(true);
        //以概览模式加载页面，使内容适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。
        // 若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // Used to decode pages that do not state their own character encoding.
        webSettings.setDefaultTextEncodingName("utf-8");

        //设置支持js
        webSettings.setJavaScriptEnabled(true);

        //在当前WebView中打开页面内的链接，而不是交给外部浏览器
        wv_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                // Returning true tells WebView the host handled the request itself, so the URL is
                // loaded only once, by the call above.
                return true;
            }
        });
        L.v(TAG, "url====" + url);
        // Runs after all settings and the client are in place, so the first page already uses
        // them.
        wv_view.loadUrl(url);
    }


    private void initData() {
    }
    /**
     * Only the back button is bound to this handler.
     */
    @OnClick({R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;

        }
    }

}
