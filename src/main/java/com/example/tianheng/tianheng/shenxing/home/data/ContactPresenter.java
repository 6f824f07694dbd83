package com.example.tianheng.tianheng.shenxing.home.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.model.UserBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.home.data.contract.ContactContract;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.model.BaseResult;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 司机/货主简介: user info, driver positions, dial, chat, add friend; and the source hall's
 * drivers.
 */
public class ContactPresenter {
    private ContactContract.ContactCallback view;
    private ContactContract.SourceHallView hallView;

    public ContactPresenter(ContactContract.ContactCallback view) {
        this.view = view;
    }

    public ContactPresenter(ContactContract.SourceHallView view) {
        this.view = view;
        this.hallView = view;
    }

    /**
     * @param phone    the user's phone
     * @param userType "1" driver, "2" consignor
     */
    public void loadUserInfo(String phone, String userType) {
        Map map = HomeParams.getInstance().userInfoParams(phone, userType);
        String path = contacts.SHIPPER_TYPE.equals(userType) ? api.function.GET_SHIPPER_PERSON : api.function.GET_DRIVE_PERSON;
        HttpUtil.post(ApiConfig.BASE_URL + path, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                UserBean userBean = GsonUtil.GsonToBean(result, UserBean.class);
                view.showUserInfo(userBean);
            }
        });
    }

    /**
     * 司机GIS信息: the driver's recorded positions.
     */
    public void loadGisInfo(String phone) {
        Map map = HomeParams.getInstance().driverGisParams(phone);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.GET_DRIVE_GIS, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                GisBean gisBean = GsonUtil.GsonToBean(result, GisBean.class);
                view.showGisInfo(gisBean);
            }
        });
    }

    /**
     * 车源大厅 drivers.
     *
     * @param phone the shipper's phone
     * @param type  0 熟车, 1 车源
     */
    public void loadDrivers(String phone, int type) {
        Map map = HomeParams.getInstance().carHomeParams(phone, String.valueOf(type));
        HttpUtil.post(ApiConfig.BASE_URL + api.function.CAR_HOME, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                hallView.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                UserBean.ListBean listBean = GsonUtil.GsonToBean(result, UserBean.ListBean.class);
                hallView.showDrivers(listBean);
            }
        });
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dial(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "暂无电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the single chat with the given IM user.
     */
    public static void startChat(Context context, String imUserName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", imUserName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 添加好友: the server records the friendship, then the IM contact list takes the user.
     * The server's or the IM's message is shown.
     */
    public void addContact(Context context, String nickname, String imUserName) {
        String phone = SpUtil.getString(context, "phone");
        Map map = HomeParams.getInstance().addFriendParams(phone, imUserName, nickname);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.ADD_FRIEND, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                BaseResult baseResult = GsonUtil.GsonToBean(result, BaseResult.class);
                String text;
                if (baseResult != null && baseResult.isSuccess()) {
                    text = TextUtils.isEmpty(baseResult.getMsg()) ? "已发送好友请求" : baseResult.getMsg();
                    try {
                        EMClient.getInstance().contactManager().addContact(imUserName, "我是" + nickname);
                    } catch (HyphenateException e) {
                        text = e.getDescription();
                    }
                } else {
                    text = baseResult == null || TextUtils.isEmpty(baseResult.getMsg()) ? "添加好友失败" : baseResult.getMsg();
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
