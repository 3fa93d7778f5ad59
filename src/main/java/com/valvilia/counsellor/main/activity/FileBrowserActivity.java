/*
 * Lets the user pick a file by walking the external storage from its root. show lists a folder
 * into rows, with an "上一级" row for the parent first when below the root, and then the visible
 * entries with folders first. Tapping a folder calls show again; tapping a file returns its
 * absolute path with RESULT_OK. Back climbs one level until the root and then leaves normally.
 */
package com.valvilia.counsellor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a file to send into a chat: browses the storage's folders from its root; a file's row
 * returns its path in EXTRA_DATA_PATH.
 */
public class FileBrowserActivity extends MainBaseActivity {

    /**
     * Result extra holding the picked file's absolute path.
     */
    public static final String EXTRA_DATA_PATH = "EXTRA_DATA_PATH";

    private TextView tv_title_name;
    /**
     * The walk never goes above root: show adds no parent row there and back stops there.
     */
    private File root;
    private File current;
    private final List<File> rows = new ArrayList<>();
    private BaseQuickAdapter<File, BaseViewHolder> adapter;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        tv_title_name = findViewById(R.id.tv_title_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView list = findViewById(R.id.brl_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.file_browser_item, rows) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                // Spots the parent row show puts first; comparing with the current folder's
                // parent, and never at the root, keeps a real entry from being labelled "上一级".
                boolean up = current != null && item.equals(current.getParentFile()) && !current.equals(root);
                // Folders get a trailing "/", for example "DCIM/", so they stand apart from files.
                helper.setText(R.id.tv_name, up ? "上一级" : item.isDirectory() ? item.getName() + "/" : item.getName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            File file = rows.get(position);
            // The parent row is a folder too, so tapping "上一级" also goes through show.
            if (file.isDirectory()) {
                show(file);
            } else {
                Intent data = new Intent();
                data.putExtra(EXTRA_DATA_PATH, file.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        list.setAdapter(adapter);
        root = Environment.getExternalStorageDirectory();
        show(root);
    }

    private void show(File folder) {
        current = folder;
        tv_title_name.setText(folder.getAbsolutePath());
        rows.clear();
        // No parent row at the root or at a folder without a parent.
        if (!folder.equals(root) && folder.getParentFile() != null) {
            rows.add(folder.getParentFile());
        }
        // listFiles returns null for a folder that cannot be read; the list then holds at most the
        // parent row.
        File[] files = folder.listFiles(f -> !f.isHidden());
        if (files != null) {
            // folders first, then by name
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            rows.addAll(Arrays.asList(files));
        }
        // Counts only the folder's entries, so the empty label can show beside the "上一级" row.
        findViewById(R.id.tv_empty).setVisibility(files == null || files.length == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Each back press climbs one level; at the root it closes the screen with no result.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
