package com.example.tianheng.tianheng.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.tianheng.tianheng.init.AppInitializer;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.MainActivity;
import com.example.tianheng.tianheng.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 登录成功后的去向: 记下账号和登录时间, 登录环信, 打开主页面并关闭登录相关页面。
 */
public class LoginNavigator {
    private final Activity activity;

    public LoginNavigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param phone 登录的账号(手机号), 三方登录时为后台给的账号
     * @param type  登录方式: contacts.ACCOUNT_LOGIN、FAST_LOGIN、QQ_CONSTANT、WECHAT_CONSTANT
     */
    public void loginSuccess(String phone, String type) {
        if (!TextUtils.isEmpty(phone)) {
            SpUtil.putString(activity, contacts.PHONE, phone);
            activity.getSharedPreferences(contacts.SP_PHONE, Context.MODE_PRIVATE).edit()
                    .putString(contacts.PHONE, phone).commit();
        }
        String loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        activity.getSharedPreferences(contacts.SP_LOGIN_TIME, Context.MODE_PRIVATE).edit()
                .putString(contacts.LOGIN_TIME, loginTime).commit();
        //登录信息交给岚勤sdk
        AppInitializer.syncLoginInfo(AppInitializer.createLoginInfo(Integer.parseInt(type)));
        AppInitializer.loginIm();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
