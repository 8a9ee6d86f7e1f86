// Stand-in for AMap's AMapLocationClient (com.amap.api.location): reports the location stored in the "amap_location" preferences (keys latitude, longitude, city, adCode) or else in the system properties amap.latitude, amap.longitude, amap.city, amap.adCode.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Unlike the real client, which locates the device, each report rereads the preferences and
     * properties, so a test may change the location between reports; a missing or unparsable
     * latitude or longitude gives error code 13, with city and area code left empty.
     */
    private void report() {
        if (!started || listener == null) return;
        AMapLocation location = new AMapLocation("lbs");
        String lat = setting("latitude");
        String lng = setting("longitude");
        try {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            location.city = setting("city") == null ? "" : setting("city");
            location.adCode = setting("adCode") == null ? "" : setting("adCode");
        } catch (NullPointerException | NumberFormatException e) {
            location.errorCode = 13;
            location.errorInfo = "no location set (latitude " + lat + ", longitude " + lng + ")";
        }
        listener.onLocationChanged(location);
        if (started && option.interval > 0) handler.postDelayed(report, option.interval);
    }

    private String setting(String key) {
        String v = context.getSharedPreferences("amap_location", Context.MODE_PRIVATE).getString(key, null);
        return v != null ? v : System.getProperty("amap." + key);
    }
}
