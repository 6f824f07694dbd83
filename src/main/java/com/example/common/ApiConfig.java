package com.example.common;

import android.Manifest;

import com.example.tianheng.tianheng.model.api;

/**
 * Server addresses and permission groups.
 * apiUrl/baseUrl are the chosen server (set by the login screen's server switch);
 * ServerConfigManager.init applies the choice to BASE_URL, which the presenters read.
 */
public class ApiConfig {
    // 生产环境
    public static final String API_PROD = "http://api.example.com/sx/api";
    public static final String API_PROD2 = "http://api.example.com/sx";
    // 测试环境
    public static final String API_TEST = "http://test.example.com/sx/api";
    public static final String API_TEST2 = "http://test.example.com/sx";

    // 选中的服务器, null until chosen (ServerConfigManager then reads the saved choice)
    public static String apiUrl;
    public static String baseUrl;

    // 接口地址, every request path is appended to it
    public static String BASE_URL = API_PROD;

    // 微信服务器, 默认为api.wxLogin、api.wxGetMess里的主机(测试时指向本机)
    public static String wxHost = api.wxLogin.substring(0, api.wxLogin.indexOf("/sns/"));

    // api.wxLogin、api.wxGetMess在wxHost上的地址
    public static String wxUrl(String url) {
        return wxHost + url.substring(url.indexOf("/sns/"));
    }

    // 启动时的权限
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 拍照、相册
    public static final String[] PERMISSIONS_IMAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 定位
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
}
