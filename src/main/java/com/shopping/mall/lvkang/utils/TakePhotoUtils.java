/*
 * Starts the camera or the gallery for a result, then shows the resulting image in an ImageView.
 * The camera writes to a cache file; its URI comes from a FileProvider on API 24 and up, and is a
 * plain file URI below that. PhotoHelper turns the gallery result into a path. display decodes the
 * file with a power-of-two sample size chosen from the view's size.
 */
package com.shopping.mall.lvkang.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.shopping.mall.lvkang.helper.PhotoHelper;

import java.io.File;

/**
 * 拍照和从相册选图。拍照的结果以请求码 1、相册的结果以请求码 2 回到 onActivityResult。
 */
public class TakePhotoUtils {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    /** 与个人中心拍头像用的是同一个 FileProvider */
    private static final String AUTHORITY = "com.shopping.mall.lvkang.FileProvider2";

    /**
     * 打开相机，照片写到缓存目录下名为 fileName 的文件
     */
    public void startCamera(Activity activity, String fileName) {
        File file = FileUtils.getInternalCacheDirectory(activity, fileName);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app read and write access to the content URI for this request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 相册返回的图片路径
     */
    public String getPhotoPath(Intent data, Activity activity) {
        return new PhotoHelper().getImagepath(data);
    }

    /**
     * 把 path 的图片缩小后显示到 imageView。相机和相册的图片这时都已压缩写到 path
     * （方向已转正），两种来源显示方式相同；直接读文件，同一位置重选图片时不会显示旧图。
     */
    public void display(boolean isCamera, ImageView imageView, String path, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Aims for at least 100dp, or the view's width if that is larger. getWidth is 0 before
        // layout, so the 100dp floor applies then.
        int target = Math.max(imageView.getWidth(), DensityUtil.dip2px(activity, 100));
        int sample = 1;
        // Doubles the sample while the shorter side divided by twice the sample still reaches
        // target. Example with a 2000px short side and target 300: 2000/2=1000 gives 2, 2000/4=500
        // gives 4, and 2000/8=250 stops, so the sample is 4. An unreadable file leaves outWidth
        // and outHeight at -1, so the loop doesn't run.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A failed decode leaves the ImageView's current image unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
