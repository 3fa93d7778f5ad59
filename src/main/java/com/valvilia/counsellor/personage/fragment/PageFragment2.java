/*
 * Shows one certificate image, given by the iconUrl argument, in a zoomable PhotoView loaded by
 * Glide, and lets the user save it to the device gallery. A long press on the image opens a bottom
 * popup and dims the activity window. The photo button dismisses the popup, loads the image again
 * as a Bitmap and hands it to saveImageToGallery. saveImageToGallery writes a JPEG file, registers
 * it with MediaStore and asks the media scanner to rescan.
 */
package com.valvilia.counsellor.personage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

public class PageFragment2 extends BaseFragment {
    private static final String TAG = "PageFragment2";
    private View view;
    String token;
    String iconUrl;
    String path;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_icon)
    PhotoView iv_icon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.page_fragment_layout2,null,false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tv_title_name.setText("电子证书");
        token = SharedPreferenceModule.getInstance().getString("token");
        // Requires arguments carrying iconUrl, as set by PageFragment's item click. With no
        // arguments, getArguments() returns null and this line throws.
        iconUrl = getArguments().getString("iconUrl");
        Glide.with(getActivity()).load(iconUrl).into(iv_icon);
    }

    @OnClick(R.id.iv_back)
    public void click(View v){
        if (v.getId() == R.id.iv_back){
            onBack();
        }
    }

    @OnLongClick(R.id.iv_icon)
    public boolean longClick(){
        share2Group();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public void share2Group() {
        View popupWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popupwindow3,null);

        TextView btn_photo = (TextView) popupWindowView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) popupWindowView.findViewById(R.id.btn_cancel);

        final PopupWindow popupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//新建一个popupWindow
        // A background together with outside-touchable lets a tap outside the popup dismiss it,
        // which also runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view,
                Gravity.BOTTOM,0,0);

        // Closing the popup by cancel, by the photo button or by an outside tap runs onDismiss,
        // which sets alpha back to 1 on this same params object.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the window alpha before the image is fetched.
                popupWindow.dismiss();

                    path = getActivity().getApplicationContext().getFilesDir().getAbsolutePath();
                // The Bitmap is loaded again through Glide rather than taken from iv_icon, and the
                // save runs in Glide's ready callback.
                Glide.with(getActivity()).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImageToGallery(getActivity(),resource);
                    }
                });
            }
        });
    }

    /**
     * Static and given a Context, which supplies the content resolver and sends the scan
     * broadcast.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Counsellor");
        // mkdir creates only the last directory. If it fails, opening the stream below throws
        // FileNotFoundException, which is printed, and the method carries on.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current time in milliseconds plus .jpg, so repeated saves create
        // new files instead of overwriting.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. Try-with-resources closes the stream after
            // the flush, even on error.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the system image store. The toast shows only when
            // that call returns without throwing.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            CustomizedUtil.showToast("保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }
}
