/*
 * Builds a dialog with the given theme around the caller's view, then changes the window's layout
 * params and writes them back so they take effect.
 */
package com.shopping.mall.lvkang.activity.fenyetool;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义弹框：内容是调用方传入的 view，居中显示；宽高为 0 时按内容大小。
 */
public class MyQiandaoDialog extends Dialog {

    public MyQiandaoDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Zero or a negative size falls back to WRAP_CONTENT. For example, width 600 gives 600 px,
        // while 0 or -1 sizes the window to its content.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
