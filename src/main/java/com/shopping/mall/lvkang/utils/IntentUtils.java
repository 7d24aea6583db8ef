/*
 * Starts activities with the context from MyApplication.getContext, so callers need no Activity at
 * hand, and reads string extras with an empty-string default.
 */
package com.shopping.mall.lvkang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.shopping.mall.lvkang.application.MyApplication;

/**
 * 打开页面和读取页面参数。
 */
public class IntentUtils {

    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 用应用的 Context 打开 cls，bundle 里的内容作为 extras 传过去
     */
    public static void startActivity(Class<?> cls, Bundle bundle) {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extras; the one-argument overload always passes null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 不是从 Activity 打开，需要 NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 取启动本页面时传入的字符串参数，没有时返回 ""
     */
    public static String getString(Activity activity, String key) {
        String value = activity.getIntent().getStringExtra(key);
        // An absent key and an empty value both come back as "", so callers cannot tell them
        // apart.
        return value == null ? "" : value;
    }
}
