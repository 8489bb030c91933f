package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

/**
 * Sharing a link to QQ, QQ空间, 微信 or 朋友圈. There is no share service behind it: it reports
 * what would be shared, in the log and in a toast.
 */
public class UShareUtil {
    private static final String TAG = "UShareUtil";

    public static void share(Context context, SHARE_MEDIA platform, String url, String title, String description) {
        report(context, platform, url, title, description);
    }

    public static void shareToWechat(Context context, SHARE_MEDIA platform, String url, String title, String description) {
        report(context, platform, url, title, description);
    }

    private static void report(Context context, SHARE_MEDIA platform, String url, String title, String description) {
        Log.d(TAG, "share to " + platform + ": title=" + title + " url=" + url + " description=" + description);
        ToastUtil.showMust(context, "分享到" + platformName(platform) + "：" + (title == null ? "" : title));
    }

    private static String platformName(SHARE_MEDIA platform) {
        if (platform == null) {
            return "";
        }
        switch (platform) {
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return platform.name();
        }
    }
}
