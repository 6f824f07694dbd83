package com.example.tianheng.tianheng.shenxing.login.presenter;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.model.AppConstantBean;
import com.example.tianheng.tianheng.model.LoginBean;
import com.example.tianheng.tianheng.model.api;
import com.example.tianheng.tianheng.shenxing.home.params.HomeParams;
import com.example.tianheng.tianheng.shenxing.login.presenter.contract.LoginContract;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * 登录、验证码、三方登录, 以及注册、忘记密码、绑定手机号
 */
public class LoginPresenter {
    private LoginContract.LoginCallback view;

    public LoginPresenter(LoginContract.LoginCallback view) {
        this.view = view;
    }

    /**
     * 账号密码登录
     *
     * @param password MD5后的密码
     */
    public void loginByPassword(String phone, String password, String deviceId) {
        Map map = HomeParams.getInstance().loginParams(phone, password, deviceId);
        postForLogin(api.function.LOGIN, map);
    }

    /**
     * 验证码快速登录
     *
     * @param userType 2 货主
     */
    public void loginByCode(String phone, String code, String deviceId, String userType) {
        Map map = HomeParams.getInstance().fastLoginParams(phone, code, deviceId, userType);
        postForLogin(api.function.LOGIN_FAST, map);
    }

    /**
     * 发送短信验证码
     */
    public void sendCode(String phone) {
        Map map = HomeParams.getInstance().sendCodeParams(phone);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.CODE, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.onRequestFailed(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                view.onSendCodeResult(GsonUtil.GsonToBean(result, LoginBean.class));
            }
        });
    }

    /**
     * 获取app常量(微信appSecret等)
     */
    public void getAppConstant(String parameterName) {
        Map map = HomeParams.getInstance().appConstantParams(parameterName);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.APP_CONSTANT, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.onRequestFailed(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                view.onWechatConfigResult(GsonUtil.GsonToBean(result, AppConstantBean.class));
            }
        });
    }

    /**
     * 三方登录, 后台回答是否需要绑定手机号
     *
     * @param userType 2 货主
     * @param type     1 QQ, 2 微信
     */
    public void thirdPartyLogin(String userType, String type, String accessToken, String openId,
                                String nickname, String headImage, String sex, String deviceId) {
        Map map = HomeParams.getInstance().thirdLoginParams(userType, type, accessToken, openId,
                nickname, headImage, sex, deviceId);
        HttpUtil.post(ApiConfig.BASE_URL + api.function.THIRD_LOGIN, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.onRequestFailed(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                view.onAccountCheckResult(GsonUtil.GsonToBean(result, AppConstantBean.class));
            }
        });
    }

    /**
     * 注册
     *
     * @param password MD5后的密码
     */
    public void register(String phone, String code, String password) {
        Map map = HomeParams.getInstance().registerParams(phone, code, password);
        postForLogin(api.function.REGISTER, map);
    }

    /**
     * 忘记密码, 设置新密码
     *
     * @param password MD5后的新密码
     */
    public void forgetPassword(String phone, String code, String password) {
        Map map = HomeParams.getInstance().forgetPasswordParams(phone, code, password);
        postForLogin(api.function.FORGET_PASSWORD, map);
    }

    /**
     * 三方登录后绑定手机号
     */
    public void bindPhone(String phone, String code, long idcardseqno) {
        Map map = HomeParams.getInstance().bindPhoneParams(phone, code, idcardseqno);
        postForLogin(api.function.BIND_PHONE_THIRD, map);
    }

    //回答为LoginBean, 交给onLoginResult
    private void postForLogin(String path, Map map) {
        HttpUtil.post(ApiConfig.BASE_URL + path, map, new HttpUtil.ResultCallback() {
            @Override
            public void requestFailure(Request request, IOException e) {
                LogUtils.e("IOException e:" + e);
                view.onRequestFailed(e);
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                LogUtils.e("result:" + result);
                view.onLoginResult(GsonUtil.GsonToBean(result, LoginBean.class));
            }
        });
    }
}
