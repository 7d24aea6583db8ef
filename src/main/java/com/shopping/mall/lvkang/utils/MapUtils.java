/*
 * Keeps one app-wide AMap location client. The first init builds it with high-accuracy mode,
 * address lookup and a 10-second interval. Every init then points the client at the caller's
 * listener and drops the previous one, so only the latest page receives updates.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位。全应用共用一个定位客户端，每次 init 换成新页面的监听，持续定位并带地址信息。
 */
public class MapUtils {
    private static AMapLocationClient mLocationClient;
    private static AMapLocationListener mListener;

    public static void init(Context context, AMapLocationListener listener) throws Exception {
        if (mLocationClient == null) {
            // Uses the application context so the long-lived static client does not hold on to the
            // first caller's Activity.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 页面要用到街道名
            option.setNeedAddress(true);
            option.setInterval(10000);
            mLocationClient.setLocationOption(option);
        }
        // Unregistering the previous listener first stops an old page from still getting results
        // after a new page calls init.
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
        mListener = listener;
        mLocationClient.setLocationListener(listener);
        // Stopping before starting restarts continuous location whether or not the client was
        // already running.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }
}
