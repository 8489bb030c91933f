package com.ellavik.neiquan.huawuyuan.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.ellavik.neiquan.huawuyuan.info.DocFileInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Local files: a picked URI as a file, the size of the cache folder and its clearing, and the
 * text documents on the device.
 */
public class FileUtil {

    /**
     * The file a picked URI points at. A content URI with no readable file behind it is copied
     * into the app's cache folder first.
     */
    public static File uri2File(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null) {
                    File file = new File(cursor.getString(data));
                    if (file.canRead()) {
                        return file;
                    }
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    name = new File(cursor.getString(display)).getName();
                }
            }
        } catch (Exception e) {
            LogUtil.i("uri2File query " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        }
        File copy = new File(context.getCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return new File(uri.getPath());
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy;
        } catch (IOException | RuntimeException e) {
            LogUtil.i("uri2File copy " + e.getMessage());
            return new File(uri.getPath());
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Bytes in the folder and all below it (a file: its length).
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * A byte count as B, KB, MB, GB or TB with two decimals, e.g. 1536 as "1.50KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            return (long) size + units[0];
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * Deletes every file under the folder; the folders themselves stay, since the app writes into
     * them again.
     */
    public static void clearFiles(String path) {
        if (path == null) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clearFiles(f.getPath());
            } else if (!f.delete()) {
                LogUtil.i("clearFiles could not delete " + f.getPath());
            }
        }
    }

    /**
     * The .txt and .doc files under the folder and its subfolders (hidden ones skipped).
     */
    public static ArrayList<DocFileInfo> getTextFiles(String path) {
        ArrayList<DocFileInfo> list = new ArrayList<>();
        collectTextFiles(new File(path), list);
        return list;
    }

    private static void collectTextFiles(File dir, ArrayList<DocFileInfo> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collectTextFiles(f, list);
            } else {
                String name = f.getName();
                if (name.endsWith(".txt") || name.endsWith(".doc")) {
                    list.add(new DocFileInfo(f.getName(), f.getAbsolutePath()));
                }
            }
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtil.i("close " + e.getMessage());
            }
        }
    }
}
