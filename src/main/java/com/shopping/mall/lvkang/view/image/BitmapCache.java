/*
 * Decodes downscaled bitmaps on a two-thread pool and keeps them in an in-memory LRU keyed by the
 * source path. It decodes the thumbnail file when that file exists and otherwise the source image.
 * On a cache hit, displayBmp calls the callback at once on the calling thread. On a miss it
 * decodes in the background, stores the result, then posts the callback to the main looper. The
 * executor is static and shared by all instances, while each instance has its own cache and
 * handler.
 */
package com.shopping.mall.lvkang.view.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 缩略图缓存：后台解码（有缩略图用缩略图，没有就把原图缩小），解好的按原图路径缓存，
 * 在主线程交给 ImageCallback，params[0] 是原图路径
 */
public class BitmapCache {

    /**
     * Target edge length in pixels: decode keeps doubling the sample size only while both halved
     * edges would stay at or above this.
     */
    private static final int THUMB_SIZE = 256;

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * Capacity is one eighth of the VM's maximum heap, counted in bytes because sizeOf returns
     * bytes. With a 256 MB heap, about 32 MB of bitmaps fit before the least recently used ones
     * are evicted.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Row bytes times height is the size of the pixel buffer, which matches the byte-based
            // capacity.
            return value.getRowBytes() * value.getHeight();
        }
    };
    /**
     * At most two decodes run at once across every instance; further requests wait in the pool's
     * queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void displayBmp(final ImageView iv, final String thumbPath, final String sourcePath, final ImageCallback callback) {
        // The key is the source path even when the thumbnail was decoded, so both decode routes
        // fill the same entry.
        Bitmap cached = cache.get(sourcePath);
        if (cached != null) {
            // A hit invokes the callback synchronously, before displayBmp returns, on whatever
            // thread called it.
            callback.imageLoad(iv, cached, sourcePath);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
                    bitmap = decode(thumbPath);
                } else {
                    bitmap = decode(sourcePath);
                }
                // A failed decode (empty path or unreadable file) caches nothing and never invokes
                // the callback.
                if (bitmap == null) {
                    return;
                }
                // The bitmap is stored before the callback is posted, so a request for the same
                // path that arrives meanwhile finds it in the cache.
                cache.put(sourcePath, bitmap);
                // The callback is posted to the main-looper handler, so it runs on the UI thread
                // and may touch the ImageView.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.imageLoad(iv, bitmap, sourcePath);
                    }
                });
            }
        });
    }

    /**
     * 按 THUMB_SIZE 缩小解码，省内存
     */
    private static Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 1000x800 gives sample 2, because 500 and 400 are both at least 256, but then
        // 250 < 256 stops the loop; the result is 500x400. If the bounds could not be read, the
        // dimensions are not positive and the sample stays 1.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
