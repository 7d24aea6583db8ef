/*
 * Stores string values in two private preference files: one for the signed-in user's keys and one
 * for app-level keys. A shared save/get pair takes the file name, and each public method only
 * chooses the file.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的数据。登录信息存在 "user" 文件里，应用自身的设置（如是否已同意协议）存在
 * "app" 文件里，退出登录不会清掉后者。没有保存过的键读出来是 ""。
 */
public class SharePreferencesUtil {
    public static final String USER_ID = "USER_ID";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String TOKEN = "TOKEN";
    /** 开店（供货商）申请的状态 */
    public static final String IS_WHOLESALERS = "IS_WHOLESALERS";

    /**
     * These are file names; renaming either one would lose data saved under the old name.
     */
    private static final String USER_FILE = "user";
    private static final String APP_FILE = "app";

    /**
     * Writes to the user file; keys such as USER_ID, TOKEN and IS_WHOLESALERS are stored through
     * here and read through getStr.
     */
    public static void saveStr(Context context, String key, String value) {
        save(context, USER_FILE, key, value);
    }

    public static String getStr(Context context, String key) {
        return get(context, USER_FILE, key);
    }

    public static void save_userApp(Context context, String key, String value) {
        save(context, APP_FILE, key, value);
    }

    public static String get_userApp(Context context, String key) {
        return get(context, APP_FILE, key);
    }

    /**
     * Reads the IS_WHOLESALERS value from the user file.
     */
    public static String isWholesalers(Context context) {
        return getStr(context, IS_WHOLESALERS);
    }

    private static void save(Context context, String file, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after returns the new value before the write finishes.
        sp.edit().putString(key, value).apply();
    }

    private static String get(Context context, String file, String key) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
