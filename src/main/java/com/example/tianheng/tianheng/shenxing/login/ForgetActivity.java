package com.example.tianheng.tianheng.shenxing.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.AppConstantBean;
import com.example.tianheng.tianheng.model.LoginBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.login.presenter.LoginPresenter;
import com.example.tianheng.tianheng.shenxing.login.presenter.contract.LoginContract;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.MD5;
import com.example.tianheng.tianheng.util.PhoneUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.util.VerificationUtil;

/**
 * 忘记密码: 手机号、短信验证码、新密码
 */
public class ForgetActivity extends BaseActivity<Object> implements LoginContract.LoginCallback {
    protected EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvGetCode;
    protected ActivityUtils activityUtils;
    protected LoginPresenter loginPresenter;
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new ActivityUtils(this);
        loginPresenter = new LoginPresenter(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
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
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            activityUtils.showToast("请输入短信验证码");
            return;
        }
        submit(phone, code);
    }

    //手机号和验证码已检查, 再检查密码
    protected void submit(String phone, String code) {
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            activityUtils.showToast("密码不能为空");
            return;
        } else if (password.trim().length() < 6) {
            activityUtils.showToast("密码长度不能小于6位");
            return;
        } else if (!VerificationUtil.isValidContent(password)) {
            activityUtils.showToast("密码不正确，请使用字母与数字组合!");
            return;
        }
        showLoading();
        send(phone, code, MD5.MD5Encode(password));
    }

    protected void send(String phone, String code, String md5Password) {
        loginPresenter.forgetPassword(phone, code, md5Password);
    }

    //修改密码(注册)结果, 成功后回到登录
    @Override
    public void onLoginResult(LoginBean loginBean) {
        dismissLoading();
        if (loginBean != null) {
            activityUtils.showToast(loginBean.getmsg());
            if ("200".equals(loginBean.getCode())) {
                finish();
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
