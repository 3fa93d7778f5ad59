/*
 * Shows a remote file inside a WebView, choosing how to load it from the file type passed by the
 * launching intent. initView reads the extras, configures zoom, JavaScript and UTF-8 text, and
 * then routes the url. Spreadsheets and slides go through an online Office viewer. Word files and
 * text go through a preview server, and pdf files through a pdf viewer service. Images and the
 * "pdf_1" type load directly, while archives only get a toast. When webType is 1, a share button
 * appears; its click opens a bottom popup that leads to one of two other screens.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.CheckTaskListActivity;
import com.valvilia.counsellor.main.activity.GroupActivity2;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;

public class WebViewActivity extends MainBaseActivity {
    private static final String TAG = "WebViewActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.wv_view)
    WebView wv_view;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Set from the "webType" extra, defaulting to 0 when absent; only 1 makes the share icon
     * visible.
     */
    int webType;
    String url;
    String pageName;
    String fileType;
    String token;
    String data;
    private StringBuilder response = new StringBuilder();
    String strLine;
    String temp2;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_fragment_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        pageName = bundle.getString("pageName");
        //得到http的请求地址url
        url = bundle.getString("url");
        //得到文件类型fileType
        fileType = bundle.getString("fileType").toLowerCase();
        // The fileType read just above is lowercased, so every type check below is
        // case-insensitive, e.g. "PDF" still matches "pdf".
        webType = bundle.getInt("webType",0);
        if(webType == 1){
            iv_share.setVisibility(View.VISIBLE);
        }else{
            iv_share.setVisibility(View.GONE);
        }
        tv_title_name.setText(pageName);
        wv_view.setVisibility(View.VISIBLE);
        tv_text.setVisibility(View.GONE);
        token = SharedPreferenceModule.getInstance().getString("token");
        WebSettings webSettings = wv_view.getSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);

        wv_view.getSettings().setJavaScriptEnabled(true);
        wv_view.getSettings().setSupportZoom(true);
        wv_view.getSettings().setBuiltInZoomControls(true);
        wv_view.getSettings().setDisplayZoomControls(false);//不显示缩放栏

        //设置默认的编码方式
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setJavaScriptEnabled(true);
        L.v(TAG,"url:"+url+"文件类型为"+fileType);
        // The first matching branch wins, and contains() matches substrings, so "xlsx" is caught
        // by "xls" and "docx" by "doc". "pdf_1" fails endsWith("pdf") and reaches its own branch.
        // A type that matches nothing, such as "mp4", loads no page.
        if (fileType.contains("xls") || fileType.contains("xlsx")
                || fileType.contains("ppt")||fileType.contains("pptx")) {
            L.v(TAG,"拼接前office的url为"+url);
            // The source url is percent-encoded so that its own '?', '&' and '=' stay inside the
            // src value, e.g. "a b&c" becomes "a+b%26c".
            url = "https://view.officeapps.live.com/op/view.aspx?src=" + encodeParam(url);
            L.v(TAG,"传递过来的office的url为"+url);
            wv_view.loadUrl(url);
        } else if (fileType.contains("doc")||fileType.contains("docx")) {
            // The file name is appended as a fullfilename query before encoding, so the url and
            // the name travel together as the single url parameter of the preview server.
            wv_view.loadUrl("http://203.0.113.10:8012/onlinePreview?url="+encodeParam(url+"?fullfilename="+pageName)
                    +"&officePreviewType=doc");
        }
        else if (fileType.contains("txt")) {
            L.v(TAG,"显示txt文本"+url);
            // The larger default font is set only in this branch and sizes the plain text rendered
            // for txt files.
            webSettings.setDefaultFontSize(40);
            wv_view.loadUrl("http://203.0.113.10:8012/onlinePreview?url="+encodeParam(url+"?fullfilename="+pageName)
                    +"&officePreviewType=txt");
        }
        else if(fileType.endsWith("pdf")){
            L.v(TAG,"传递过来的pdf的url为"+url);
            // The pdf url is encoded into a path segment after /getWebFileStream/. If encoding
            // throws, the trace is printed and no page loads.
            String encodeurl  = null;
            try {
                encodeurl = URLEncoder.encode(url,"UTF-8");
                wv_view.loadUrl("http://pdf-preview.example/pdfViewMobile?file=/getWebFileStream/"+encodeurl+"");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else if(fileType.endsWith("pdf_1")){
            wv_view.loadUrl(url);
        }
        else if(fileType.contains("png")||fileType.contains("jpg")){
            L.v(TAG,"传递过来的图片url为"+url);
            wv_view.loadUrl(url);
        }
        else if(fileType.contains("zip")||fileType.contains("rar")){
            CustomizedUtil.showToast("暂不支持此格式的预览");
        }
        // Link clicks stay in this WebView: it loads the new url itself, and returning true tells
        // WebView the navigation was handled, so no outside browser opens.
        wv_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
    }

    /**
     * String.valueOf turns a null value into the text "null" instead of throwing. The checked
     * encoding exception is rethrown unchecked, because UTF-8 is a charset every Java platform
     * must support.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts to the UI thread because views may only be changed there. It re-encodes the text
     * through UTF-8 bytes, hides the WebView and shows the text view in its place.
     */
    private void showText(final String str){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    temp2 = EncodingUtils.getString(str.getBytes("utf-8"),
                            "utf-8");
                    //显示获取到的数据
                    wv_view.setVisibility(View.GONE);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(temp2);
                    L.v(TAG,"最终获取到的数据为"+temp2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ButterKnife routes both the back and the share icon here. Back closes the screen, and share
     * opens the popup from share2Group.
     */
    @OnClick({R.id.iv_back,R.id.iv_share})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share2Group();
                break;
        }
    }

    /**
     * The popup is shown at the bottom and the window is dimmed to alpha 0.5. Every close path,
     * whether cancel, outside touch or a choice, goes through dismiss, whose listener restores
     * alpha 1. Each choice dismisses before starting its screen, so the dim is always undone.
     */
    public void share2Group(){
        View contentView = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.layout_popupwindow2, null);
        TextView btn_photo = (TextView) contentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        TextView btn_research_db = (TextView) contentView.findViewById(R.id.btn_research_db);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background is set and outside touches are enabled, so a tap outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main_fish, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The same params object is captured by the dismiss listener, so restoring alpha changes
        // exactly the attributes that were dimmed here.
        final WindowManager.LayoutParams params = WebViewActivity.this.getWindow().getAttributes();
        params.alpha = 0.5f;
        WebViewActivity.this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                WebViewActivity.this.getWindow().setAttributes(params);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ActivityUtils.startActivity(WebViewActivity.this, GroupActivity2.class);
            }
        });
        btn_research_db.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ActivityUtils.startActivity(WebViewActivity.this, CheckTaskListActivity.class);
            }
        });
    }
}
