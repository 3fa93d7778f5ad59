/*
 * Shows a swipeable full-screen gallery of the image paths passed in the intent, opening at the
 * given position. onCreate reads the "imageList" and "position" extras and wires the back button,
 * then initView creates the action dialog and the pager adapter, which loads each page's image
 * into a PhotoView with Glide. Tapping a page notifies an optional listener; a long press notifies
 * it and toggles the action dialog for that path. saveImageToGallery writes a bitmap as a JPEG to
 * a folder on external storage and registers it with the media store.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity extends AppCompatActivity {
    ViewPager vp_pager;
    /**
     * Replaced by the intent's list in onCreate; the adapter reads this field for its page count
     * and for each page's path.
     */
    List<String> imageList = new ArrayList<>();
    /**
     * Index of the page shown first; defaults to 0 when the extra is absent.
     */
    int position;
    protected CustomAlertDialog alertDialog;
    ImageView ivBack;
    /**
     * Callback for page taps and long presses; longLickItem receives the path of the pressed page.
     */
    public interface ImageViewClickListener {

        /**
         * 点击了这条信息
         */
        void clickItem();

        /**
         * 长按了这条信息
         */
        void longLickItem(String path);
    }

    /**
     * Optional; set through setClickListener and checked for null before each call.
     */
    ImageViewClickListener listener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_fragment_layout);
        imageList = getIntent().getStringArrayListExtra("imageList");
        position = getIntent().getIntExtra("position",0);
        vp_pager = (ViewPager) findViewById(R.id.vp_pager);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        alertDialog = new CustomAlertDialog(this);
        vp_pager.setAdapter(new MyPagerAdapter(this));
        // The adapter is set first, because setCurrentItem needs pages to move to.
        vp_pager.setCurrentItem(position);
    }

    public void setClickListener(ImageViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Works as a toggle: when the dialog is already open it is dismissed and nothing else happens;
     * otherwise its items are cleared and rebuilt for this path, and an empty path leaves it
     * cleared and closed.
     */
    protected void showWatchPictureAction(final String path) {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
            return;
        }
        alertDialog.clearData();

        if (TextUtils.isEmpty(path)) {
            return;
        }
        String title = null;

        if (!TextUtils.isEmpty(path)) {
            title = getString(R.string.save_to_device);
            alertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                }
            });

        }
        alertDialog.show();
    }
    /**
     * The file name is System.currentTimeMillis followed by ".jpg", and the bitmap is compressed
     * at JPEG quality 100.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Counsellor");
        // mkdir creates only this one folder level; if that fails, opening the stream below throws
        // and the method returns.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The partial file is deleted on any write failure, so nothing is left behind.
            file.delete();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Runs only when the write above succeeded. The toast appears only when insertImage does not
            // throw.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            CustomizedUtil.showToast("保存成功");

        } catch (FileNotFoundException e) {
            // A failed insert is only printed and shows no toast; the scan below still runs on the
            // written file.
            e.printStackTrace();
        }
        // 最后通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
    /**
     * An inner class, so it can read imageList and listener and call showWatchPictureAction on the
     * enclosing activity.
     */
    class MyPagerAdapter extends PagerAdapter {
        private LayoutInflater mLayoutInflater;
        private Context mContext;

        public MyPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // One page for each path.
            return imageList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            Log.e("test", "getItemPosition ");
            // The default answer treats every page as unchanged, so existing pages are kept when
            // the data set changes.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Log.e("test", "instantiateItem " + position);

            // Inflated without attaching and then added explicitly, because instantiateItem must
            // add the page to the container itself.
            View inflate = mLayoutInflater.inflate(R.layout.imageview_item_layout, container, false);
            PhotoView photoView =  (PhotoView) inflate.findViewById(R.id.pv_view);
            Glide.with(ImageViewActivity.this).load(imageList.get(position)).into(photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.clickItem();
                    }
                }
            });

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null){
                        // position is the final parameter of this call, so each page's listeners
                        // use that page's own path.
                        listener.longLickItem(imageList.get(position));
                    }
                    showWatchPictureAction(imageList.get(position));
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            container.addView(inflate, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.e("test", "destroyItem " + position);
            // Removes the view added in instantiateItem; that view is also the returned key, which
            // is why isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
