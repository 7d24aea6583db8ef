/*
 * Builds a File for a name inside the app's internal cache directory, creating that directory
 * first if it does not exist.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件路径。
 */
public class FileUtils {

    /**
     * 应用内部缓存目录下名为 fileName 的文件（只给出路径，不创建文件）
     */
    public static File getInternalCacheDirectory(Context context, String fileName) {
        File dir = context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
