package com.example.tianheng.tianheng.shenxing.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.common.LoginNavigator;
import com.example.tianheng.tianheng.model.LoginBean;
import com.example.tianheng.tianheng.model.UserInfoBean;
import com.example.tianheng.tianheng.shenxing.login.ForgetActivity;

import java.util.List;

/**
 * 三方登录后绑定手机号: 手机号(extra "phone" 预填)、短信验证码, 绑定成功即登录.
 * The forget-password form without its password step.
 */
public class BindPhoneActivity extends ForgetActivity {
    private LoginNavigator loginNavigator;
    private String phone = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginNavigator = new LoginNavigator(this);
        String extraPhone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(extraPhone)) {
            etPhone.setText(extraPhone);
        }
    }

    @Override
    protected void submit(String phone, String code) {
        this.phone = phone;
        //三方登录时存入的idcardseqno
        long idcardseqno = 0;
        List<UserInfoBean> users = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        if (!users.isEmpty()) {
            idcardseqno = users.get(0).getIdcardseqno();
        }
        showLoading();
        loginPresenter.bindPhone(phone, code, idcardseqno);
    }

    //绑定结果, 成功后保存token并进入主页面
    @Override
    public void onLoginResult(LoginBean loginBean) {
        dismissLoading();
        if (loginBean != null) {
            if ("200".equals(loginBean.getCode())) {
                String token = loginBean.getToken();
                if (!TextUtils.isEmpty(token)) {
                    getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                            .putString("x-auth-token", token).commit();
                }
                loginNavigator.loginSuccess(phone, getIntent().getStringExtra("type"));
            } else {
                activityUtils.showToast(loginBean.getmsg());
            }
        }
    }
}
