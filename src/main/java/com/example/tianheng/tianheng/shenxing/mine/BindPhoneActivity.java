package com.example.tianheng.tianheng.shenxing.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.common.LoginNavigator;
import com.example.tianheng.tianheng.model.AppConstantBean;
import com.example.tianheng.tianheng.model.LoginBean;
import com.example.tianheng.tianheng.model.UserInfoBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.login.presenter.LoginPresenter;
import com.example.tianheng.tianheng.shenxing.login.presenter.contract.LoginContract;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.PhoneUtil;
import com.example.tianheng.tianheng.util.StringUtils;

import java.util.List;

/**
 * 三方登录后绑定手机号: 手机号(extra "phone" 预填)、短信验证码, 绑定成功即登录
 */
public class BindPhoneActivity extends BaseActivity<Object> implements LoginContract.LoginCallback {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private ActivityUtils activityUtils;
    private LoginPresenter loginPresenter;
    private LoginNavigator loginNavigator;
    private CountDownTimer countDownTimer;
    private String phone = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new ActivityUtils(this);
        loginPresenter = new LoginPresenter(this);
        loginNavigator = new LoginNavigator(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        String extraPhone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(extraPhone)) {
            etPhone.setText(extraPhone);
        }
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString();
                if (checkPhone(phone)) {
                    loginPresenter.sendCode(phone);
                }
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            activityUtils.showToast("手机号不能为空");
            return false;
        } else if (!PhoneUtil.isMobileNO(phone)) {
            activityUtils.showToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    private void submit() {
        phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            activityUtils.showToast("请输入短信验证码");
            return;
        }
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
                loginNavigator.loginSuccess(phone);
            } else {
                activityUtils.showToast(loginBean.getmsg());
            }
        }
    }

    @Override
    public void onSendCodeResult(LoginBean loginBean) {
        if (loginBean != null) {
            activityUtils.showToast(loginBean.getmsg());
            if ("200".equals(loginBean.getCode())) {
                startCountdown();
            }
        }
    }

    @Override
    public void onWechatConfigResult(AppConstantBean appConstantBean) {
    }

    @Override
    public void onAccountCheckResult(AppConstantBean appConstantBean) {
    }

    //60秒后可重发
    private void startCountdown() {
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((int) millisUntilFinished / 1000 + "秒后重发");
                tvGetCode.setTextColor(getResources().getColor(R.color.color_text_gray));
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setTextColor(getResources().getColor(R.color.color_text_bule));
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
