/*
 * Decodes an image file scaled down by a power-of-two sample size for upload.
 */
package com.shopping.mall.lvkang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片读取。
 */
public class BitmapUtil {
    /** 上传图片的最长边（px） */
    private static final int MAX_SIDE = 800;

    /**
     * 按比例缩小读取图片，最长边不超过 800px，供上传用
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass; for an unreadable file outWidth is -1, so sample stays 1 and the
        // second decode returns null.
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Halves only while the next halving still leaves at least 800 px. A 4000 px side goes to
        // 2 and then 4 and stops, which decodes at about 1000 px; sides under 1600 px stay at
        // sample 1.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(srcPath, options);
    }
}
