package com.fenlera.xiaolai.util;

import com.fenlera.xiaolai.bean.LngLat;

/**
 * Converts between the GCJ-02 coordinates the app keeps (AMap) and the BD-09 coordinates Baidu's
 * map app and geocoder page read.
 */
public class BDToGCJ02 {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 to BD-09.
     */
    public static LngLat bd_encrypt(LngLat gcj) {
        double x = gcj.getLongitude();
        double y = gcj.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        LngLat bd = new LngLat();
        bd.setLongitude(z * Math.cos(theta) + 0.0065);
        bd.setLantitude(z * Math.sin(theta) + 0.006);
        return bd;
    }
}
