/*
 * Sets up third-party services at app start and offers login helpers built on them. init keeps the
 * Application in a static field, configures Umeng analytics at once, then starts the LanQin SDK on
 * an io thread through a one-item Flowable. createLoginInfo reads phone and login time from shared
 * preferences through that stored Application, so init must run first or those fields are left
 * unset. syncLoginInfo pushes a LoginInfo to LanQin in the background, and loginIm fetches IM
 * credentials over HTTP and signs in with EMClient.
 */
package com.example.tianheng.tianheng.init;

import android.app.Application;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.picker.ResultSubscriber;
import com.example.tianheng.tianheng.util.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

import java.io.IOException;

import okhttp3.Request;

import pizzk.android.lanqin.LanQin;
import pizzk.android.lanqin.LanQinConfig;
import pizzk.android.lanqin.LoginInfo;

public class AppInitializer {
    /**
     * Written by init and read by the static helpers.
     */
    private static Application application;

    /**
     * An instance method, yet it sets the static field that every later static call relies on.
     */
    public void init(Application application) {
        AppInitializer.application = application;
        //友盟分析初始化
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Umeng is also set to encrypt its data and write logs.
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setLogEnabled(true);
        //初始化岚勤sdk
        Flowable.just(application)
                .concatMap(application1 -> AppInitializer.initLanQinSdk(application1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Boolean>() {
                    // A LanQin failure is only logged; startup goes on without it.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("Init LanQin SDK failed.");
                    }
                });
    }

    /**
     * An exception from LanQin.init or LanQin.save reaches onError above rather than the caller of
     * init.
     */
    private static Publisher initLanQinSdk(Application application) throws Exception {
        LanQinConfig config = new LanQinConfig("YOUR_LANQIN_APP_KEY", "release",
                "http://203.0.113.10:8080", 7, false);
        // init must come before save; both run on the io thread picked by subscribeOn.
        LanQin.init(application, config);
        LanQin.save();
        // The single true gives concatMap a one-item publisher, so the stream emits once and
        // completes.
        return Flowable.just(true);
    }

    /**
     * When application is still null, only the type is set; otherwise missing preference values
     * become empty strings.
     */
    public static LoginInfo createLoginInfo(int type) {
        LoginInfo info = new LoginInfo();
        info.setType(type);
        if (application != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            info.setPhone(application.getSharedPreferences("SP_phone", 0).getString("phone", ""));
            info.setLoginTime(application.getSharedPreferences("SP_login_time", 0).getString("login_time", ""));
        }
        return info;
    }

    public static void syncLoginInfo(LoginInfo info) {
        // Returns at once; LanQin.setLoginInfo(info) and then LanQin.save run on an io thread.
        Flowable.just(info)
                .concatMap(value -> AppInitializer.syncLoginInfoAsync(info, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber());
    }

    /**
     * Flowable.just(info) means info and value are the same object here.
     */
    private static Publisher syncLoginInfoAsync(LoginInfo info, LoginInfo value) throws Exception {
        LanQin.setLoginInfo(info);
        LanQin.save();
        return Flowable.just(true);
    }

    /**
     * 登录环信: the IM account comes from GET_IMINFO with the token saved at login. A failed fetch
     * or sign-in is only logged.
     */
    public static void loginIm() {
        // The callbacks are HttpUtil's; requestSuccess receives the raw response body.
        HttpUtil.get(ApiConfig.BASE_URL + api.function.GET_IMINFO, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.d("Get IM account failed: " + e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                // Expects a body shaped like {"data":{"imUserName":…,"imPassword":…}}; a missing
                // object or key makes these calls throw JSONException out of requestSuccess.
                JSONObject data = new JSONObject(result).getJSONObject("data");
                EMClient.getInstance().login(data.getString("imUserName"), data.getString("imPassword"), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.d("Login IM failed: " + error);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        });
    }
}
