/*
 * Lazily created singleton that groups MediaStore images by album. init stores a ContentResolver
 * and must run before any list is requested; getImagesBucketList builds the grouping on first use
 * or when refresh is true. A build first maps image ids to thumbnail paths, then walks all images
 * newest-modified first. It creates a bucket the first time a bucket id appears and appends each
 * image with its thumbnail path. Buckets keep the order in which they first appear, so the album
 * holding the newest image comes first.
 */
package com.shopping.mall.lvkang.view.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册助手：从系统媒体库读出所有图片，按所在相册分组
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private ContentResolver cr;
    /** 相册 id -> 相册 */
    private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<>();
    /**
     * Set after the first build, so later calls without refresh reuse bucketList.
     */
    private boolean hasBuildImagesBucketList = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the resolver from the first context passed in is kept.
        if (cr == null) {
            cr = context.getContentResolver();
        }
    }

    /**
     * @param refresh true 时重新读媒体库，否则用上次读到的
     * @return 新的列表，调用方可以随意增删
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        // The list is a copy so callers can change it without touching the cache, but the bucket
        // objects inside are shared.
        return new ArrayList<>(bucketList.values());
    }

    /**
     * 图片 id -> 缩略图路径
     */
    private HashMap<String, String> getThumbnails() {
        HashMap<String, String> thumbnails = new HashMap<>();
        Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Keyed by image id; if several thumbnail rows share an id, the last row read
                // wins.
                thumbnails.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }
        return thumbnails;
    }

    private void buildImagesBucketList() {
        HashMap<String, String> thumbnails = getThumbnails();
        // Clearing before the query makes a refresh replace the old grouping entirely.
        bucketList.clear();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String bucketId = cursor.getString(1);
                ImageBucket bucket = bucketList.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(2);
                    bucket.imageList = new ArrayList<>();
                    bucketList.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = id;
                item.imagePath = cursor.getString(3);
                // Null when the image has no thumbnail row.
                item.thumbnailPath = thumbnails.get(id);
                bucket.imageList.add(item);
                // count keeps pace with imageList as items are added.
                bucket.count++;
            }
            cursor.close();
        }
        hasBuildImagesBucketList = true;
    }
}
