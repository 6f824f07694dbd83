// Stand-in for AMap location's AMapLocationClient: a device stand-in that reports the position set with setDevicePosition.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;

public class AMapLocationClient {
    private static Double deviceLatitude;
    private static Double deviceLongitude;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean destroyed;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = current();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** 设备当前位置（测试和运行时设置） */
    public static synchronized void setDevicePosition(double latitude, double longitude) {
        deviceLatitude = latitude;
        deviceLongitude = longitude;
    }

    public static synchronized void clearDevicePosition() {
        deviceLatitude = null;
        deviceLongitude = null;
    }

    private AMapLocation current() {
        AMapLocation location = new AMapLocation("lbs");
        synchronized (AMapLocationClient.class) {
            if (deviceLatitude == null) {
                location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                location.setErrorInfo("定位失败，设备没有提供位置");
                return location;
            }
            location.setLatitude(deviceLatitude);
            location.setLongitude(deviceLongitude);
        }
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress(GeocodeSearch.find(new LatLonPoint(location.getLatitude(), location.getLongitude())).getFormatAddress());
        }
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        // A destroyed client is released and reports nothing again.
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        destroyed = true;
    }
}
