/*
 * The camera and the cropper are started through start, which shows a toast instead when no app
 * handles the intent. Their answers come back to the activity's onActivityResult under the given
 * request code. getPath resolves document URIs by authority and plain content URIs through
 * getDataColumn, and takes file URIs' own path. getBitmapFromUri decodes a URI's stream and closes
 * it.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Camera and crop for the avatar: take a picture into a URI, crop an image into another, turn a
 * picked URI into a file path, and read the cropped picture back.
 */
public class PhotoUtils {

    /**
     * Opens the camera, which writes the picture to imageUri and answers requestCode.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The grants let the camera app write into a content URI that belongs to this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, requestCode, "没有可用的相机");
    }

    /**
     * Opens the system cropper on orgUri with the given aspect ratio and output size; the cropped
     * JPEG is written to desUri and the answer comes with requestCode.
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the cropper is asked to write to desUri rather than put the
        // picture in the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        start(activity, intent, requestCode, "没有可用的图片裁剪程序");
    }

    /**
     * The picture behind the URI, or null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // decodeStream gives null for data it cannot decode, so callers see null both for that
            // and for a failed open.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            LogUtil.i("getBitmapFromUri " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtil.i("getBitmapFromUri " + e.getMessage());
                }
            }
        }
    }

    /**
     * The file path of a file, media or document URI (null when it has none).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", which gives the external storage folder plus "/DCIM/a.jpg". Ids on
                // other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // A non-numeric id is a path only when it starts with "raw:", e.g.
                    // "raw:/storage/x.pdf" gives "/storage/x.pdf"; any other id gives null.
                    return docId.startsWith("raw:") ? docId.substring(4) : null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:17" picks the images table and row _id 17; any other type
                // leaves contentUri null, and the method returns null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            return null;
        }
        // A content URI that is not a document URI is looked up directly in its own data column.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the data column of the first matching row. It returns null when there is no row or
     * the query fails; a missing column throws from getColumnIndexOrThrow and is caught the same
     * way.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            LogUtil.i("getDataColumn " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Used by both camera and cropper; the missing text is shown only when no app can take the
     * intent.
     */
    private static void start(Activity activity, Intent intent, int requestCode, String missing) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMust(activity, missing);
        }
    }
}
