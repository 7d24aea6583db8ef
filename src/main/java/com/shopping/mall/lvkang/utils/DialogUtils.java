/*
 * Keeps at most one ProgressDialog in a static field. showDialog closes any open dialog before
 * creating the next, and dismiss closes it and clears the field, so a second dismiss call does
 * nothing.
 */
package com.shopping.mall.lvkang.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局只有一个的加载框：showDialog 打开，dismiss 关闭。
 */
public class DialogUtils {
    private static ProgressDialog dialog;

    public static void showDialog(Context context, String msg) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
