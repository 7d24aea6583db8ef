/*
 * Single static method that delegates, passing context and fileName through unchanged.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;

import java.io.File;

/**
 * 与 FileUtils 相同的缓存路径（两处调用得到同一个文件）。
 */
public class FileUtil {

    public static File getInternalCacheDirectory(Context context, String fileName) {
        return FileUtils.getInternalCacheDirectory(context, fileName);
    }
}
