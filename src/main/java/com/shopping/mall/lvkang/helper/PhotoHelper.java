/*
 * getImagepath tries cheap lookups first and falls back to copyToCache, which writes the image's
 * bytes to a new cache file, so callers get a plain file path or null.
 */
package com.shopping.mall.lvkang.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.shopping.mall.lvkang.application.MyApplication;
import com.shopping.mall.lvkang.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从相册返回的 Intent 取图片文件路径。
 */
public class PhotoHelper {

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到就把图片复制到缓存目录，
     * 返回复制出来的文件。取不到时返回 null。
     */
    public String getImagepath(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = MyApplication.getContext();
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        // Only the DATA column is requested; a provider that lacks it yields a negative index,
        // which leaves path null and forces the copy.
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            // The cursor is closed whenever one was obtained, before the fallback runs.
            cursor.close();
        }
        if (path != null) {
            return path;
        }
        return copyToCache(resolver, uri, context);
    }

    private String copyToCache(ContentResolver resolver, Uri uri, Context context) {
        // The file name is pick_ followed by the millisecond clock and .jpg, whatever the real
        // format, so successive picks get separate files.
        String target = FileUtils.getInternalCacheDirectory(context, "pick_" + System.currentTimeMillis() + ".jpg").getPath();
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            FileOutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            // read returns how many bytes it filled, so only that count is written, and -1 marks
            // the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
