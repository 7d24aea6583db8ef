/*
 * Compresses a photo in three steps. BitmapUtil loads a reduced bitmap, readDegree turns the EXIF
 * orientation tag into a rotation angle, and the rotated bitmap is written as JPEG at the given
 * quality.
 */
package com.shopping.mall.lvkang.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩。
 */
public class PhotoUtil {

    /**
     * 把 srcPath 的图片缩小、按拍摄方向转正后，按 quality（0-100）压成 JPEG 写到 targetPath；
     * 两个路径可以相同。读不出图片时不写文件。
     */
    public static void compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = BitmapUtil.getimage(srcPath);
        if (bitmap == null) {
            return;
        }
        // EXIF is read from srcPath before anything is written; that order is what lets targetPath
        // equal srcPath.
        int degree = readDegree(srcPath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Rotating into a new filtered bitmap swaps width and height for 90 and 270, e.g. a
            // 400x300 image becomes 300x400.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try {
            FileOutputStream out = new FileOutputStream(targetPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees. Flipped, transposed or missing orientations, and
     * files that can't be read, all give 0, meaning no rotation.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
