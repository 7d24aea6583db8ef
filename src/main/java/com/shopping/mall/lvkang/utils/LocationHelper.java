/*
 * Keeps one process-wide location listener. getInstance creates it and calls start until a
 * provider is registered; start seeds each enabled provider's last known fix and asks for updates
 * on the main looper; onLocationChanged keeps the newest fix and geocodes it on a new thread. The
 * getters read volatile fields, so they return whatever the latest finished geocode wrote.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 系统定位（LocationManager）。第一次 getInstance 时开始监听 GPS 和网络定位，
 * 之后一直保存最近一次的位置，以及由它反查到的城市、区县和街道（还没有时为 null）。
 * 没有定位权限时不监听，下次 getInstance 再试。
 */
public class LocationHelper implements LocationListener {
    private static LocationHelper instance;

    private Context context;
    private LocationManager locationManager;
    /**
     * Becomes true once any provider's updates are requested; while it is false, each getInstance
     * call runs start again.
     */
    private boolean started;
    private Location lastLocation;
    private volatile double latitude;
    private volatile double longitude;
    private volatile String city;
    private volatile String areay;
    private volatile String street;

    private LocationHelper(Context context) {
        // Stores the application context, so the singleton does not hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        if (!instance.started) {
            instance.start();
        }
        return instance;
    }

    private void start() {
        try {
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    // Both providers may seed a fix; the time check in onLocationChanged drops
                    // whichever is older.
                    onLocationChanged(location);
                }
                // Updates come at most every 10000 ms and after at least 10 m of movement,
                // delivered on the main looper whatever thread called getInstance.
                locationManager.requestLocationUpdates(provider, 10000, 10, this, Looper.getMainLooper());
                started = true;
            }
        } catch (SecurityException e) {
            // 还没有定位权限
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // 只接受比手上的更新的位置
        if (lastLocation != null && location.getTime() < lastLocation.getTime()) {
            return;
        }
        lastLocation = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Copies the fix into finals so the new thread geocodes this fix even if another one
        // arrives meanwhile.
        final double lat = latitude;
        final double lng = longitude;
        // 反查地址要联网，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAddress(lat, lng);
            }
        }).start();
    }

    private void getAddress(double lat, double lng) {
        // Without a platform geocoder, city, areay and street keep their previous values, which
        // are null at first.
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            // Asks for at most one result; a network or service failure throws IOException and
            // leaves the old values in place.
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                // Each part may be null when the geocoder does not know it.
                city = address.getLocality();
                areay = address.getSubLocality();
                street = address.getThoroughfare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAreay() {
        return areay;
    }

    public String getStreet() {
        return street;
    }
}
