/*
 * Gets one location fix from the AMap location client and passes it to a listener. The client is
 * held in a static field, so only one request runs at a time. While a request is pending,
 * startLocate returns at once and never calls that caller's listener. The first callback stops and
 * destroys the client and clears the field, so a new request can start; destroy cancels a pending
 * request without notifying its listener.
 */
package com.fenlera.xiaolai.util;

import android.annotation.SuppressLint;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenlera.xiaolai.R;

public class LocateUtils extends BaseUtils {
    private static final String TAG = "LocateUtils";
    @SuppressLint("StaticFieldLeak")
    private static AMapLocationClient sLocationClient;

    public static void startLocate(final OnLocateListener listener) {
        if (sLocationClient != null) {
            return;
        }
        sLocationClient = new AMapLocationClient(context);

        sLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Tearing the client down on the first result makes this a one-shot lookup, so the
                // 2-second interval has no effect after the first fix.
                sLocationClient.stopLocation();
                sLocationClient.onDestroy();
                sLocationClient = null;
                if (aMapLocation != null) {
                    // Error code 0 means success; any other code passes the SDK's error text to
                    // the listener.
                    if (aMapLocation.getErrorCode() == 0) {
                        listener.onLocateSucceed(aMapLocation);
                        sLocationClient = null;
                    } else {
                        listener.onLocateFailed(aMapLocation.getErrorInfo());
                    }
                } else {
                    // A null location reports a generic error string from resources.
                    listener.onLocateFailed(ResUtils.getString(R.string.common_err_locate));
                }
            }
        });
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();

        // 设置定位模式为高精度模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔为2s
        locationClientOption.setInterval(2000);

        // 设置定位参数
        sLocationClient.setLocationOption(locationClientOption);

        // 启动定位
        sLocationClient.startLocation();
    }

    public interface OnLocateListener {
        void onLocateSucceed(AMapLocation aMapLocation);
        void onLocateFailed(String errText);
    }

    public static void destroy() {
        if (sLocationClient != null) {
            sLocationClient.stopLocation();
            sLocationClient.onDestroy();
            sLocationClient = null;
        }
    }
}
