/*
 * Returns the default display's height in pixels from the window service. On devices with a
 * navigation bar this is the usable area, which can be less than the physical screen.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸。
 */
public class WindowManagerUtils {

    /**
     * 屏幕高度（px）
     */
    public static int getHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
