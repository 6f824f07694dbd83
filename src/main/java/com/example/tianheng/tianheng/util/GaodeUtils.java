/*
 * Lazily created singleton around one AMap location client, built on the SxApp instance, and its
 * option object. A caller picks continuous updates with initConfig or a single fix with
 * onceLoacation, registers a callback with onGetLocation and then calls startLocation; each fix
 * goes from the client to the private listener and on to that callback. destoryLocation releases
 * the client and drops the callback, and both setup methods rebuild the client when it is gone.
 */
package com.example.tianheng.tianheng.util;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.app.SxApp;

public class GaodeUtils {
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile GaodeUtils gaodeUtils = null;
    public interface OnGaodeLocation{
        void onLocation(AMapLocation aMapLocation);
    }
    public OnGaodeLocation onGaodeLocation;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    private GaodeUtils(){
        init();
    }


    /**
     * @return 返回对象
     */
    public static GaodeUtils getInstance() {
        if (gaodeUtils == null) {
            synchronized (GaodeUtils.class) {
                if (gaodeUtils == null) {
                    gaodeUtils = new GaodeUtils();
                }
            }
        }
        return gaodeUtils;
    }

    /**
     * 初始化定位
     */
    private void init() {
        //初始化client
        mLocationClient = new AMapLocationClient(SxApp.getInstance());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
    }

    /**
     * 设置定位参数
     */
    public void initConfig() {
        // After destoryLocation has nulled the client, this builds a new client and options, so
        // the shared instance can be set up again.
        if (mLocationOption == null||mLocationClient==null) {
            init();
        }
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        // 1000 * 60 * 5 = 300000 ms, so continuous updates come every five minutes.
        mLocationOption.setInterval(1000 * 60 * 5);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 单次定位
     */
    public GaodeUtils onceLoacation() {
        // Starts from a fresh option object rather than the one initConfig configured, so none of
        // those settings carry over; it asks for one high-accuracy fix with address data and with
        // mock locations off.
        if (mLocationOption == null || mLocationClient == null) {
            init();
        }
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Returns the singleton so calls can chain, e.g.
        // getInstance().onceLoacation().onGetLocation(cb).startLocation().
        return gaodeUtils;
    }



    /**
     * 启动定位
     */
    public void startLocation() {
        // A client that is already running is left alone, so calling this twice does not restart
        // it.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            return;
        }
        // 启动定位
        mLocationClient.startLocation();
    }


    /**
     * 重启定位
     */
    public void restartLocation() {
        if (mLocationClient == null) {
            return;
        }
        // Only a running client is told to start again; a stopped one is left stopped.
        if (mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient == null) {
            return;
        }
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destoryLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Dropped, so initConfig or onceLoacation builds a new client, and the callback with it.
            mLocationClient = null;
            onGaodeLocation = null;
        }
    }

    /**
     * 定位监听
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // With no callback registered, including after destoryLocation, the fix is discarded.
            if (onGaodeLocation!=null) {
                onGaodeLocation.onLocation(location);
            }
        }
    };
    public GaodeUtils onGetLocation(OnGaodeLocation onGaodeLocation) {
            // Only one callback is held; a second registration replaces the first.
            this.onGaodeLocation = onGaodeLocation;
        return gaodeUtils;
    }



    /**
     * Hands the runnable to PermissionUtil together with ApiConfig.PERMISSIONS_LOCATION; whether
     * and when it runs is decided there.
     */
    public static void requestPermissLoacation(Activity activity, Runnable runnable) {
        PermissionUtil.onPermissionsRun(activity, ApiConfig.PERMISSIONS_LOCATION, runnable);
    }
}
