package com.ellavik.neiquan.huawuyuan.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows a local picture ("file://" path) that may have just been rewritten, such as the photo
 * the camera took, so it is read anew rather than from Glide's caches.
 */
public class ImageUtils {

    public static void LoadPicture(String uri, ImageView imageView) {
        Glide.with(imageView.getContext()).load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
