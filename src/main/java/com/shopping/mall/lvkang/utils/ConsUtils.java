/*
 * Static helpers with no shared state: a network check, a mobile-number pattern, BigDecimal-based
 * amount arithmetic, an assets text reader and a lookup for a subfolder of the public Pictures
 * directory.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

/**
 * 常用的小工具：网络、手机号、金额计算、读取 assets。
 */
public class ConsUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, hence the null
        // check.
        return info != null && info.isConnected();
    }

    /**
     * 是否是 11 位的大陆手机号
     */
    public static boolean isMobileNO(String mobile) {
        // Must be 1, then a digit from 3 to 9, then nine more digits, exactly eleven in all; a
        // number starting with 12 fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 积分是否够用：能转成数字并且不少于 1
     */
    public static boolean isAtLeastOne(String points) {
        try {
            // points must not be null, because only NumberFormatException is caught; " 1.00 "
            // gives true, while "0.99" and "abc" give false.
            return new BigDecimal(points.trim()).compareTo(BigDecimal.ONE) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 两个数相减，避免 double 直接相减的误差
     */
    public static double sub(double v1, double v2) {
        // Double.toString gives the short decimal form of each value, so sub(0.3, 0.1) returns 0.2
        // instead of 0.19999999999999998.
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 两个金额字符串相减，结果保留两位小数
     */
    public static String subMath(String v1, String v2) {
        // Both values must be numeric text or NumberFormatException propagates; "10" minus "3.455"
        // is 6.545, which rounds half up to "6.55".
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 读取 assets 下的文本文件
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, which JSON tolerates; on IOException the text read so
                // far is returned, possibly empty.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 公共图片目录下的相册文件夹，不存在就建一个
     */
    public static File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
