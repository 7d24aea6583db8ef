/*
 * Progress dialog with a fixed loading message that outside taps don't close; the back key can
 * still cancel it.
 */
package com.shopping.mall.lvkang.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的等待框。
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
