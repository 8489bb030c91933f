/*
 * Each public loader first checks gone(), then maps the address through VolleyUtil.serverUrl
 * before Glide loads it. The two private BitmapTransformation subclasses draw the source through a
 * BitmapShader onto a bitmap taken from Glide's pool, or a new one when the pool has none. Their
 * getId strings are the keys Glide caches transformed results under, so two transformations that
 * draw differently need different ids.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

/**
 * Loads images (web addresses or "file://" paths) into image views with Glide: as they are, as a
 * circle, with rounded corners, or at a given size. Addresses on the backend's hosts go to the
 * configured server, like the requests.
 */
public class GlideUtil {

    /**
     * The mapped address is loaded with no transformation and no fixed size.
     */
    public static void glideImg(Context context, String url, ImageView imageView) {
        if (gone(context)) {
            return;
        }
        Glide.with(context).load(VolleyUtil.serverUrl(url)).into(imageView);
    }

    /**
     * The image cropped to a circle (avatars).
     */
    public static void glideImgRound(Context context, String url, ImageView imageView) {
        if (gone(context)) {
            return;
        }
        // The circle is drawn by CircleTransform, which ignores the view's size and uses the
        // image's shorter side.
        Glide.with(context).load(VolleyUtil.serverUrl(url)).transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * The image centre-cropped with corners rounded by radiusDp.
     */
    public static void glideImgRoundInt(Context context, String url, ImageView imageView, int radiusDp) {
        if (gone(context)) {
            return;
        }
        // CenterCrop runs first so the corners are rounded on the cropped bitmap's edges. The
        // radius arrives in dp and is drawn in pixels, e.g. 8 dp at density 2 gives 16 px.
        Glide.with(context).load(VolleyUtil.serverUrl(url))
                .transform(new CenterCrop(context), new RoundTransform(context, PixelUtil.dp2px(context, radiusDp)))
                .into(imageView);
    }

    /**
     * The image loaded at width x height pixels.
     */
    public static void glideImg2(Context context, String url, ImageView imageView, int width, int height) {
        if (gone(context)) {
            return;
        }
        // If either side is zero or negative, the override is dropped and Glide picks the size as
        // in glideImg.
        if (width > 0 && height > 0) {
            Glide.with(context).load(VolleyUtil.serverUrl(url)).override(width, height).into(imageView);
        } else {
            Glide.with(context).load(VolleyUtil.serverUrl(url)).into(imageView);
        }
    }

    /**
     * Glide refuses loads for a destroyed screen; a late answer for a closed screen loads nothing.
     */
    private static boolean gone(Context context) {
        // Any context that is not an Activity, such as the application context, is never treated
        // as gone.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The shorter side sets the square, e.g. a 300x200 image becomes a centred 200x200
            // crop and a circle of radius 100.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = TransformationUtils.centerCrop(null, toTransform, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            // The square is freed only when centerCrop made a new bitmap; it goes back to the
            // pool, or is recycled if the pool refuses it.
            if (square != toTransform && !pool.put(square)) {
                square.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            return "GlideUtil.CircleTransform";
        }
    }

    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the input's size; outWidth and outHeight are not used.
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so results with different radii are cached apart.
            return "GlideUtil.RoundTransform" + radius;
        }
    }
}
