/*
 * Shows a document from a URL inside a fragment and picks how by the URL's ending. Spreadsheets go
 * through an online Office viewer, and PDFs and PNG/JPG images load straight into the WebView. A
 * .txt file is downloaded on a worker thread, decoded as GB2312 and shown in a TextView in place
 * of the WebView. The URL and title come from the fragment arguments, which onCreate reads back,
 * and onCreateView inflates and configures the views only once, reusing the cached view
 * afterwards. A share icon opens a bottom popup that dims the window until it is dismissed.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.util.EncodingUtils;

public class WebViewFragment extends BaseFragment {
    private static final String TAG = "WebViewFragment";

    private String token;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.wv_view)
    WebView wv_view;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    String pageName;

    @BindView(R.id.tv_text)
    TextView tv_text;

    String url;

    private String data;
    HttpURLConnection httpURLConnection;

    /**
     * Collects the downloaded .txt lines. The download thread writes to it, and it is read once
     * the read loop ends; nothing in this class clears it.
     */
    private StringBuilder response = new StringBuilder();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the constructor fields, so a fragment re-created through the empty
        // constructor gets the same url and pageName.
        url = getArguments().getString("url");
        pageName = getArguments().getString("pageName");
    }

    public WebViewFragment(String url, String pageName) {
        this.url = url;
        this.pageName = pageName;
        // Kept in the arguments too, so a fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("pageName", pageName);
        setArguments(args);
    }

    public WebViewFragment() {
    }

    private View view;

    HttpURLConnection conn = null;
    String requestHeader = null;
    byte[] requestBody = null;
    String strLine;
    String responseHeader = null;
    byte[] responseBody = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned again; adding it while still attached would throw
        // IllegalStateException.
        if (view != null) {
            ViewGroup groupParent = (ViewGroup) view.getParent();
            if (groupParent != null) {
                groupParent.removeView(view);
            }
        } else {
            // Binding and initView run only on first creation, so the page is loaded once per
            // fragment instance.
            view = inflater.inflate(R.layout.webview_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }


    private void initView() {
        tv_title_name.setText(pageName);
        wv_view.setVisibility(View.VISIBLE);
        tv_text.setVisibility(View.GONE);
        token = SharedPreferenceModule.getInstance().getString("token");
        //设置支持双击改变图片大小
        WebSettings setting = wv_view.getSettings();
        setting.setUseWideViewPort(true);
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

        // Matching is by exact, case-sensitive suffix. A URL ending in .xlsx is prefixed with the
        // Office viewer address and the viewer page is loaded, while one ending in .XLSX or .docx
        // matches no branch and nothing is loaded.
        if (url.endsWith(".xls") || url.endsWith(".xlsx")) {
            L.v(TAG, "拼接前office的url为" + url);
            url = "https://view.officeapps.live.com/op/view.aspx?src=" + url;
            L.v(TAG, "传递过来的office的url为" + url);
            wv_view.loadUrl(url);
        } else if (url.endsWith(".txt")) {
            L.v(TAG, "显示txt文本" + url);
            setting.setDefaultFontSize(40);
            // Android forbids network I/O on the main thread, so the .txt download runs on a plain
            // thread and hands its result to showText.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        L.v(TAG, "TXT：" + url);
                        URL url2 = new URL(url);
                        InputStream in = url2.openStream();
                        // The file is decoded as GB2312. readLine drops line terminators, so each
                        // line is appended with a newline again.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "GB2312"));
                        while ((strLine = bufferedReader.readLine()) != null) {
                            response.append(strLine).append("\n");
                        }
                        showText(response.toString());
                        L.v(TAG, "处理后的数据为" + temp2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        L.v(TAG, "异常出现" + e);
                    }
                }
            }).start();
        } else if (url.endsWith(".pdf")) {
            L.v(TAG, "传递过来的pdf的url为" + url);
            wv_view.loadUrl(url);
        } else if (url.endsWith(".png") || url.endsWith(".jpg")) {
            L.v(TAG, "传递过来的图片url为" + url);
            wv_view.loadUrl(url);
        } else if (url.endsWith(".zip") || url.endsWith(".rar")) {
            // Archives get only a toast; the WebView stays visible with nothing loaded.
            CustomizedUtil.showToast("暂不支持此格式的预览");
        }
        // Returning true after loading the URL in the same view keeps followed links inside this
        // WebView instead of handing them to another app.
        wv_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    String temp2;

    private void showText(final String responce) {
        // Views may be touched only from the UI thread, so the text is posted there from the
        // download thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    temp2 = EncodingUtils.getString(responce.getBytes("utf-8"), "utf-8");
                    wv_view.setVisibility(View.GONE);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(temp2);
                    L.v(TAG, "最终获取到的数据为" + temp2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With no Looper argument, the Handler attaches to the thread that builds the fragment.
     * Message 1 loads the text field as an HTML string with no base URL.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    wv_view.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                    break;
            }
        }
    };

    String text;

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void click(View view) {
        // Both ids are wired by the ButterKnife binding. Back delegates to BaseFragment's onBack,
        // and share opens the popup.
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.iv_share:
                share2Group();
                break;
        }
    }

    /**
     * Copies a stream into a byte array in 8 KB chunks until read returns -1 at end of stream. On
     * an IOException it returns null, and both streams are closed in every case.
     */
    private byte[] getBytesByInputStream(InputStream is) {

        byte[] bytes = null;
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedOutputStream bos = new BufferedOutputStream(baos);

        byte[] buffer = new byte[1024 * 8];
        int length = 0;
        try {
            while ((length = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }
            bos.flush();
            bytes = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * 分享到群
     */
    public void share2Group() {
        View conentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popupwindow2, null);
        TextView btn_photo = (TextView) conentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) conentView.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which runs the listener that restores the window.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main_fish, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        //设置背景半透明
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dimming changes the activity's whole window; the dismiss listener sets alpha back to 1
        // using the same params object.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        //设置Popupwindow消失监听，当Popupwindow消失时，将背景重新变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //按钮监听
        btn_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
}
