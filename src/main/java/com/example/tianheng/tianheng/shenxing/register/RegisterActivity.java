package com.example.tianheng.tianheng.shenxing.register;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.login.ForgetActivity;

/**
 * 注册: 手机号、短信验证码、密码, as the forget-password form.
 */
public class RegisterActivity extends ForgetActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void send(String phone, String code, String md5Password) {
        loginPresenter.register(phone, code, md5Password);
    }
}
