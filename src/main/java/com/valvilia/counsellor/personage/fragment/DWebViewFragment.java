/*
 * Shows a web page under a title, both taken from the fragment arguments, with views bound by
 * ButterKnife in onCreateView and released in onDestroyView. Back walks the page's own history
 * first and pops the host back stack only when none is left.
 */
package com.valvilia.counsellor.personage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;

/**
 * A titled web page pushed onto the host's back stack: arguments "url" (the page) and "name" (the
 * title). Back pops it.
 */
public class DWebViewFragment extends BaseFragment {

    @BindView(R.id.wv_view)
    WebView wv_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    private Unbinder viewUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_webview_fragment_layout, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // Without arguments the title is empty and no page is loaded.
        String url = args == null ? null : args.getString("url");
        tv_title_name.setText(args == null ? "" : args.getString("name"));
        // links open inside this page rather than in a browser
        wv_view.setWebViewClient(new WebViewClient());
        wv_view.getSettings().setJavaScriptEnabled(true);
        if (url != null) {
            wv_view.loadUrl(url);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the unbinder after use keeps a repeated onDestroyView from unbinding twice.
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
            viewUnbinder = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void click(View view) {
        if (view.getId() == R.id.iv_back) {
            // For example, after following two links inside the page, the first two back presses
            // step back through the page and the third pops the fragment.
            if (wv_view.canGoBack()) {
                wv_view.goBack();
            } else {
                getParentFragmentManager().popBackStack();
            }
        }
    }
}
