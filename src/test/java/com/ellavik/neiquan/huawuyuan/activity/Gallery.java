package com.ellavik.neiquan.huawuyuan.activity;

import static com.ellavik.neiquan.huawuyuan.AppTestSupport.click;
import static com.ellavik.neiquan.huawuyuan.AppTestSupport.follow;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.ReadOnlyProvider;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The device's picture library for a run: a media store holding one album of photos written for it. */
public class Gallery extends ReadOnlyProvider {
    private static final List<Object[]> rows = new ArrayList<>();

    /** Puts n new photos in the album; the picker starts with nothing picked. */
    static List<File> photos(String album, int n) throws Exception {
        rows.clear();
        HeadImgUtil.getSelectImgInfos().clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), album);
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            files.add(photo(new File(dir, "photo" + i + ".jpg")));
            rows.add(new Object[] {files.get(i).getPath(), album.hashCode(), album});
        }
        return files;
    }

    /** A small picture at that place, its bytes its own (the time it was taken follows the image). */
    static File photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.write((file.getPath() + System.nanoTime()).getBytes("UTF-8"));
        }
        return file;
    }

    /** In the picker the screen opened: the first album, then the photos at these places (and 确定 for several). */
    static void pick(Activity screen, int... positions) throws Exception {
        Activity albums = follow(screen);
        ListView list = (ListView) albums.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity images = follow(albums);
        RecyclerView grid = (RecyclerView) images.findViewById(R.id.image_recyclerview);
        for (int p : positions) {
            click(grid.getChildAt(p).findViewById(R.id.image));
        }
        if (positions.length > 1) {
            click(images.findViewById(R.id.title_sure));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] r : rows) {
            cursor.addRow(r);
        }
        return cursor;
    }

    /** The media scan that a file:// address in an intent asks for: the address stays as it is. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }
}
