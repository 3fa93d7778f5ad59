/*
 * Shows a single web page. The URL passed to the constructor is stored in the fragment arguments,
 * and onCreate reads it back. onCreateView inflates the layout once, configures the WebView with
 * JavaScript and pinch zoom, and loads the URL; later calls reuse the cached view.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;

public class ZSKFragment extends BaseFragment {
    private static final String TAG = "ZSKFragment";

    @BindView(R.id.wv_view)
    WebView wv_view;
    String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments covers the empty constructor used when the system re-creates
        // the fragment.
        url = getArguments().getString("url");
    }

    public ZSKFragment(String url) {
        this.url = url;
        // Kept in the arguments too, so a fragment the system re-creates gets it back.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    public ZSKFragment() {
    }

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The cached view is detached from its previous parent first, since adding a View that
        // already has a parent makes addView throw IllegalStateException.
        if (view != null) {
            ViewGroup groupParent = (ViewGroup) view.getParent();
            if (groupParent != null) {
                groupParent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.zsk_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        wv_view.setVisibility(View.VISIBLE);
        //设置支持双击改变图片大小
        WebSettings setting = wv_view.getSettings();
        setting.setUseWideViewPort(true);
        // A wide viewport with overview mode fits wide pages to the screen width when they first
        // load.
        setting.setLoadWithOverviewMode(true);

        wv_view.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        setting.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        setting.setDisplayZoomControls(false);
        //设定默认的文字编码
        setting.setDefaultTextEncodingName("utf-8");

        setting.setJavaScriptEnabled(true);
        Log.d("TAG", "url:" + url);
        // Every navigation stays in this WebView: the client below reloads each clicked URL itself
        // and returns true, so no other app is asked to open it.
        wv_view.loadUrl(url);
        wv_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }
}
