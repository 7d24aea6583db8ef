/*
 * Shows short toasts in two ways. makeText creates a new toast per call. showText uses one shared
 * toast, cancelled and replaced on each call so rapid messages don't queue up.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示。makeText 每次弹一个新的提示；showText 共用一个提示，连续调用时只换文字。
 */
public class ToastUtil {
    private static Toast toast;

    public static void makeText(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application context so the static field doesn't hold on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
