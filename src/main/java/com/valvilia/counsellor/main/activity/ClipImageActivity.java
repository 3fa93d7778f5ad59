/*
 * Crops the picture named by the intent's data Uri to its centred square, scales it to SIZE by
 * SIZE and shows it. On "确定", done writes the crop as a JPEG into the cache folder and returns
 * that file's Uri with RESULT_OK; if reading or decoding fails, the screen closes at once.
 */
package com.valvilia.counsellor.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the picked picture (its data Uri) to the centred square used as a portrait, shows it, and
 * on "确定" returns RESULT_OK with the Uri of the cropped file.
 */
public class ClipImageActivity extends MainBaseActivity {

    private static final String TAG = "ClipImageActivity";
    /**
     * Edge of the returned portrait in pixels; any source is scaled to 300 by 300.
     */
    private static final int SIZE = 300;
    private Bitmap clipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> done());
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            // decodeStream returns null for data it cannot decode; the getWidth call below then
            // throws, and the catch closes the screen.
            Bitmap picked = BitmapFactory.decodeStream(in);
            int side = Math.min(picked.getWidth(), picked.getHeight());
            // Centred square: for 800 by 600 the side is 600, the x offset (800-600)/2 = 100 and
            // the y offset 0, so columns 100 to 699 are kept.
            Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
            clipped = Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
            ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(clipped);
        } catch (Exception e) {
            L.v(TAG, "读取图片失败" + e);
            CustomizedUtil.showToast("无法读取该图片");
            finish();
        }
    }

    private void done() {
        // The timestamp gives each crop its own file, so an earlier result's Uri is not
        // overwritten.
        File file = new File(getCacheDir(), "portrait_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            L.v(TAG, "保存图片失败" + e);
            // On a write failure the screen stays open and returns nothing, so the user can retry
            // or cancel.
            return;
        }
        // A file: Uri into this app's cache folder.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
