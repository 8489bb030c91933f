/*
 * A lazily created singleton that needs init(context) before the first read. Without a resolver,
 * readAlbums returns an empty list, and getImagesBucketList(false) then keeps returning that empty
 * list until a refresh. Each read runs one media store query, groups the rows by bucket id and
 * builds a new list.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ellavik.neiquan.huawuyuan.info.AlbumInfo;
import com.ellavik.neiquan.huawuyuan.info.ImgInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's photo albums, read from the media store: one AlbumInfo per folder (bucket) with its
 * images, newest first.
 */
public class AlbumUtil {
    private static AlbumUtil instance;
    private ContentResolver resolver;
    private List<AlbumInfo> albums;

    private AlbumUtil() {
    }

    public static synchronized AlbumUtil getInstance() {
        if (instance == null) {
            instance = new AlbumUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // It keeps the resolver of the application context, so the singleton holds no reference to
        // the activity that was passed in.
        resolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * The albums; refresh reads the media store again, otherwise the last reading is reused.
     */
    public List<AlbumInfo> getImagesBucketList(boolean refresh) {
        // The cached list itself is returned, not a copy, so any change a caller makes to it is
        // seen by the next caller.
        if (albums == null || refresh) {
            albums = readAlbums();
        }
        return albums;
    }

    private List<AlbumInfo> readAlbums() {
        // A LinkedHashMap keeps buckets in the order they were first seen; since rows come newest
        // first, each album's place follows its newest image.
        Map<String, AlbumInfo> buckets = new LinkedHashMap<>();
        if (resolver == null) {
            return new ArrayList<>();
        }
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(data);
                    // Rows without a file path are skipped and never create an album.
                    if (path == null) {
                        continue;
                    }
                    String id = cursor.getString(bucketId);
                    // A bucket's first row creates its AlbumInfo and supplies the name; later rows
                    // only add images. LinkedHashMap accepts a null key, so rows without a bucket
                    // id share one album.
                    AlbumInfo album = buckets.get(id);
                    if (album == null) {
                        album = new AlbumInfo();
                        album.bucketName = cursor.getString(bucketName);
                        album.imageList = new ArrayList<>();
                        buckets.put(id, album);
                    }
                    ImgInfo img = new ImgInfo();
                    img.imagePath = path;
                    album.imageList.add(img);
                    album.count++;
                }
            }
        } catch (RuntimeException e) {
            // A failing query, such as a SecurityException when storage permission is missing, is
            // logged, and the albums grouped before the failure are still returned.
            LogUtil.i("album query " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<>(buckets.values());
    }
}
