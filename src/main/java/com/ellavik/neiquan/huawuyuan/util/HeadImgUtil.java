package com.ellavik.neiquan.huawuyuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ellavik.neiquan.huawuyuan.activity.headimg.AllAlbumActivity;

import java.util.ArrayList;

/**
 * The album picker's shared state: the paths picked so far (kept until a screen clears them), the
 * choice type (1 single, 2 multiple) and the most that may be picked. show opens the picker.
 */
public class HeadImgUtil {
    private static final ArrayList<String> selectImgInfos = new ArrayList<>();
    private static int type = 1;
    private static int maxcount = 1;

    public static ArrayList<String> getSelectImgInfos() {
        return selectImgInfos;
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        HeadImgUtil.type = type;
    }

    public static int getMaxcount() {
        return maxcount;
    }

    public static void setMaxcount(int maxcount) {
        HeadImgUtil.maxcount = maxcount;
    }

    /**
     * Opens the album list; the picks land in getSelectImgInfos() for the calling screen's
     * onResume.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AllAlbumActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
