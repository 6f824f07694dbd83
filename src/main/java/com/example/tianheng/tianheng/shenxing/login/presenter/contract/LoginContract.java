package com.example.tianheng.tianheng.shenxing.login.presenter.contract;

import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.model.AppConstantBean;
import com.example.tianheng.tianheng.model.LoginBean;

public class LoginContract {

    /**
     * Each callback receives one parsed answer. onLoginResult also receives the answers of
     * register, forget password and bind phone; failed requests go to onRequestFailed.
     */
    public interface LoginCallback extends BaseView<Object> {

        void onLoginResult(LoginBean loginBean);

        void onSendCodeResult(LoginBean loginBean);

        void onWechatConfigResult(AppConstantBean appConstantBean);

        void onAccountCheckResult(AppConstantBean appConstantBean);
    }
}
