/*
 * Shows a remote file from intent extras. The viewer is chosen mostly from the fileType extra: web
 * preview services in the WebView for office files and PDFs, and the raw URL for images. Text
 * files are downloaded on a worker thread and displayed in tv_text through showText. Branches test
 * fileType with substring checks in a fixed order, except Word files, which are recognised by the
 * display name's ending. The url, strLine, response and temp2 fields are written from both the
 * worker thread and the UI thread, and the share button opens a dimming bottom popup leading to
 * two other screens.
 */
package com.valvilia.counsellor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;

public class ImWebViewActivity2 extends MainBaseActivity {
    private static final String TAG = "ImWebViewActivity";
    /**
     * Holds the last line read by the download loop on the worker thread.
     */
    String strLine;
    String temp2;
    String token;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.wv_view)
    WebView wv_view;
    private View view;
    /**
     * Starts as the imFileUrl extra, is overwritten by the PDF branches, and is read by the
     * download thread.
     */
    String url;
    /**
     * Gathers downloaded lines with their newlines restored, on the worker thread, before the full
     * text goes to showText.
     */
    private StringBuilder response = new StringBuilder();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_web_layout);
        ButterKnife.bind(this);
        // initView depends on the views bound just before it.
        initData();
        initView();
    }

    private void initView() {
        wv_view.setVisibility(View.VISIBLE);
        tv_text.setVisibility(View.GONE);
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        Intent intent = getIntent();
        url = intent.getStringExtra("imFileUrl");
        String name = intent.getStringExtra("imFileDisplayName");
        // fileType must be present, because it is dereferenced at the first branch test with no
        // null check.
        String imFileType = intent.getStringExtra("fileType");
        L.v(TAG, "initview方法执行了url=" + url +"name=" + name);

        tv_title_name.setText(name);
        WebSettings webSettings = wv_view.getSettings();
        // This charset is used to decode pages that declare none of their own.
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setJavaScriptEnabled(true);//支持网页内的javascript代码
        webSettings.setUseWideViewPort(true);//支持网页内容自适应
        webSettings.setLoadWithOverviewMode(true);//缩小网页内容以最适合的视图,此网页上的内容很小，则SetLoadwithOverviewMode（true）设置为true还可以提高浏览网页的滚动性能
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//显示用于缩放WebView的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏屏幕上的缩放控件
        // Clicked links load in this same WebView, and returning true stops them from being handed
        // to another app.
        wv_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 特殊处理:点击页面上的链接时，url会自动改变，需要加上这句代码，让点击链接后url不会改变
                return true;
            }

        });

        // The tests are case-sensitive substring matches run in order, so "pptx" already passes
        // contains("ppt") and "xlsx" passes contains("xls"), while "XLSX" matches none of them.
        if (imFileType.contains("xlsx") || imFileType.contains("xls") || imFileType.contains("ppt") || imFileType.contains("pptx")) {
            try {
                // Encoding turns ':' and '/' into %3A and %2F, so the file URL travels as one src
                // value to the public Office web viewer.
                wv_view.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + URLEncoder.encode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        L.v(TAG, "文档：" + "https://view.officeapps.live.com/op/view.aspx?src=" + url);

        } else if (name.toLowerCase().endsWith("doc") || name.toLowerCase().endsWith("docx")) {
            try {
                // Word files are reached only when fileType named no office type above. They are
                // matched on the lowercased display name with no dot required, so "Report.DOCX"
                // qualifies, and only the encoded file URL is passed to the preview server.
                wv_view.loadUrl("http://203.0.113.10:8012/onlinePreview?url=" + URLEncoder.encode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (imFileType.contains("txt")) {
            webSettings.setDefaultFontSize(40);
            // The download runs off the main thread because Android does not allow network access
            // there.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream is = null;
                    try {
                        L.v(TAG, "卧槽：" + url);
                        // A null or malformed url throws here and leads to the failure toast.
                        URL myurl = new URL(url);
                        is = myurl.openStream();// 连接是在这里建立
                        // Decoded as GB2312. readLine drops line breaks, so each line is
                        // appended with a newline again.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GB2312"));

                        while ((strLine = reader.readLine()) != null) {
                            response.append(strLine).append("\n");
                        }
                        // Runs once, after the whole stream has been read, so tv_text gets the
                        // complete text in one update.
                        showText(response.toString());
                        L.v(TAG, "处理后的数据为" + temp2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        L.v(TAG, "异常出现" + e);
                        // This catch runs on the worker thread, so the toast is posted to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomizedUtil.showToast("文件加载失败");
                            }
                        });
                    } finally {
                        // The stream is closed on both success and failure, and a close error is
                        // only printed.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();

            L.v(TAG, "TXT：" + url);
        } else if (imFileType.contains("png") || imFileType.contains("jpg")) {
            //判断是不是图片类型文件
            wv_view.loadUrl(url);
            L.v(TAG, "png：" + url);
        } else if (imFileType.contains("pdf")) {

            L.v(TAG, "传递过来的pdf的url为" + url);
            L.v(TAG, "是否包含？" + url.contains("api.vendor.example"));
            //判断是否是我司自己的链接
            if (url.contains("vendor.example") && url.contains("/files/getFiles")) {
                // For a URL ending in .../files/getFiles/abc.pdf, split gives the host part and
                // "/abc.pdf".
                String[] urls = url.split("/files/getFiles");
                // When the loop ends, url is urls[1]; a URL ending with the marker splits into one
                // piece, so urls[1] throws.
                for (int i = 0 ; i< urls.length;i++){
                    L.v(TAG,"截取后为"+urls[i]);
                    url = urls[1];
                }
                L.v(TAG,"我司的pdf"+url);
                // With the example above, the viewer receives file=/getFileStream/abc.pdf.
                wv_view.loadUrl("http://vendor.example/pdfViewMobile?file=/getFileStream" + url);
            }else{
               //判断为im的链接
                L.v(TAG, "IM的pdf");
                try {
                    // url is replaced by its encoded form, so the whole original URL becomes one
                    // segment after /getWebFileStream/.
                    url = URLEncoder.encode(url,"UTF-8");
                    wv_view.loadUrl("http://vendor.example/pdfViewMobile?file=/getWebFileStream/" + url );
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                }
            }
        } else  {
            // Nothing is loaded in this case, so the blank WebView stays visible behind the toast.
            CustomizedUtil.showToast("请在电脑端查看此文件");
        }
    }

    @OnClick({R.id.iv_share, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                //分享到群组
                share2Group();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }


    //在主线程设置ui
    private void showText(final String text) {
        // The worker thread cannot touch views, so the display update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The text is encoded to UTF-8 bytes and decoded back with that charset before
                    // it is shown.
                    temp2 = EncodingUtils.getString(text.getBytes("utf-8"), "utf-8");
                    // Hiding the WebView and revealing tv_text switches the screen to plain-text
                    // display.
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

    //分享到群组
    public void share2Group() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow2, null);
        final TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);//发送
        final TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);//取消
        final TextView btn_research_db = (TextView) view.findViewById(R.id.btn_research_db);//研究数据库
        // The popup is full width with content height, and is shown at the bottom of the screen.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        //给pupupwindow设置背景图片
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //点击外面popupWindow消失
        popupWindow.setOutsideTouchable(true);
        //在屏幕底部显示popupwindow
        popupWindow.showAtLocation(LayoutInflater.from(ImWebViewActivity2.this).inflate(R.layout.activity_main_fish, null), Gravity.BOTTOM, 0, 0);

        // Lowering the window's own alpha to 0.5 dims the whole activity behind the popup.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //与原始界面形成对比
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // Cancel, send, research and a touch outside all end in dismiss, so this listener restores
        // alpha 1 in each case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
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
                // Dismissing first restores the window alpha before the next screen opens.
                popupWindow.dismiss();
                ActivityUtils.startActivity(ImWebViewActivity2.this, GroupActivity2.class);
            }
        });
        btn_research_db.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ActivityUtils.startActivity(ImWebViewActivity2.this,CheckTaskListActivity.class);
            }
        });

    }

    private void initData() {
    }
}
