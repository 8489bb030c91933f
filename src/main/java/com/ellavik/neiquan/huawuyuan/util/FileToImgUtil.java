/*
 * Decodes an image file into a Bitmap and downsamples it when both width and height are positive.
 * A first decode with inJustDecodeBounds reads only the dimensions. A sample size is then worked
 * out from the smaller target side and a pixel budget of width × height, and a second decode loads
 * the scaled image. A null or missing file, or running out of memory, gives null.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 描述：文件转图片
 */

public class FileToImgUtil {

    public static Bitmap getBitmapFromFile(File dst, int width, int height) {
        if (null != dst && dst.exists()) {
            BitmapFactory.Options opts = null;
            if (width > 0 && height > 0) {
                opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(dst.getPath(), opts);
                // 计算图片缩放比例
                opts.inSampleSize = computeSampleSize(opts, Math.min(width, height), width * height);
                opts.inJustDecodeBounds = false;
                opts.inInputShareable = true;
                opts.inPurgeable = true;
            }
            try {
                return BitmapFactory.decodeFile(dst.getPath(), opts);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * An initial size up to 8 is rounded up to a power of two (3 becomes 4, 5 becomes 8), and
     * above 8 up to a multiple of 8 (10 becomes 16).
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize > 8) {
            roundedSize = (initialSize + 7) / 8 * 8;
        } else {
            roundedSize = 1;

            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        }

        return roundedSize;
    }

    /**
     * A 4000×3000 image with target 400×300 gives lowerBound ceil(sqrt(12,000,000/120,000)) = 10
     * and upperBound min(13, 10) = 10, so the result is 10. A value of -1 turns off that limit.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        return upperBound < lowerBound ? lowerBound : (maxNumOfPixels == -1 && minSideLength == -1 ? 1 : (minSideLength == -1 ? lowerBound : upperBound));
    }
}
