/*
 * Measures, empties and fills the app's cache folders. Size and clearing both walk the internal
 * cache folder and, only while external storage is mounted, the external one, using recursive
 * walks that treat a missing or unlistable folder as empty. copyToCache turns a picked uri into a
 * local path; provider content is copied into the internal cache folder, so it counts toward the
 * size and clearAllCache removes it. All methods are static and keep no state.
 */
package com.valvilia.counsellor.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's cache: its size for the settings screen, clearing it, and picked files copied into it.
 */
public class FileCacheUtils {

    /** The size of the internal and external cache folders, as "0.00B", "12.50KB", "1.20MB" ... */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * The path of a picked file: a file: uri's own path, else a copy of the content in the cache
     * folder under the provider's display name (or the uri's last segment).
     */
    public static String copyToCache(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        // Only the display-name column is queried; a null cursor, an empty one or a null name
        // leaves the uri's last path segment as the name.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        // getName keeps only the part after the last separator, so a name like a/b.pdf lands as
        // b.pdf directly in the cache folder; an existing file with that name is overwritten.
        File out = new File(context.getCacheDir(), new File(name == null ? "upload" : name).getName());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        // Both streams close here even when a read or write throws, and the exception then reaches
        // the caller.
        try (InputStream src = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = src.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
        return out.getPath();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied before delete because File.delete removes only empty folders;
            // the folder passed to the first call is itself kept.
            child.delete();
        }
    }

    static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides until the value is under 1024 or the unit is GB: 1536 gives 1.50KB, while 2048
        // GB stays 2048.00GB; Locale.US keeps a dot as the decimal mark.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
