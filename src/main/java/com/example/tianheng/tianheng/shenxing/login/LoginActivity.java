package com.example.tianheng.tianheng.shenxing.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.common.LoginNavigator;
import com.example.tianheng.tianheng.common.ServerConfigManager;
import com.example.tianheng.tianheng.greendao.UserInfoBeanDao;
import com.example.tianheng.tianheng.model.AppConstantBean;
import com.example.tianheng.tianheng.model.LoginBean;
import com.example.tianheng.tianheng.model.UserInfoBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.BannerAddressActivity;
import com.example.tianheng.tianheng.shenxing.login.presenter.LoginPresenter;
import com.example.tianheng.tianheng.shenxing.login.presenter.contract.LoginContract;
import com.example.tianheng.tianheng.shenxing.mine.BindPhoneActivity;
import com.example.tianheng.tianheng.shenxing.register.RegisterActivity;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.MD5;
import com.example.tianheng.tianheng.util.PermissionUtil;
import com.example.tianheng.tianheng.util.PhoneUtil;
import com.example.tianheng.tianheng.util.RegexUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.util.VerificationUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity<Object> implements LoginContract.LoginCallback {

    @BindView(R.id.loginBack)
    LinearLayout loginBack;
    @BindView(R.id.passLinear)
    LinearLayout passLinear;
    @BindView(R.id.codeLinear)
    LinearLayout codeLinear;
    @BindView(R.id.et_test_ip)
    EditText etTestIp;
    @BindView(R.id.lin_test_ip)
    LinearLayout linTestIp;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.deletePhone)
    RelativeLayout deletePhone;
    @BindView(R.id.phonePassword)
    EditText phonePassword;
    @BindView(R.id.phoneCode)
    EditText phoneCode;
    @BindView(R.id.login)
    TextImageView login;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.agreementLinear)
    LinearLayout agreementLinear;
    @BindView(R.id.registerAndForgetReative)
    RelativeLayout registerAndForgetReative;
    @BindView(R.id.agreement)
    TextView agreement;
    private boolean isFastLogin = false;//判断是否是快速登录
    //设备唯一ID
    private String deviceId = "";
    private String phone = "";
    private String password = "";
    private String smsCode = "";
    private ActivityUtils activityUtils;
    private LoginPresenter loginPresenter;
    private LoginNavigator loginNavigator;
    private int countdownSeconds;//倒计时剩余秒数
    private CountDownTimer countDownTimer;
    private IWXAPI wxApi;
    private String thirdPartyType;//三方登录方式, QQ或微信

    private Tencent tencent;
    private UserInfoBeanDao userInfoDao;


    @Override
    protected void initViews() {
        //沉浸式体验
        AppUtil.setWindowImmersiveState(this);
        loginNavigator = new LoginNavigator(this);
        setContentView(R.layout.layout_login);

    }

    @Override
    public void onLoginResult(LoginBean loginBean) {
        dismissLoading();
        if (loginBean != null) {
            String code = loginBean.getCode();
            String msg = loginBean.getmsg();
            if (code.equals("200")) {
                String phone = this.phoneNumber.getText().toString();
                if (!StringUtils.isEmpty(phone)) {
                    SpUtil.putString(this, "phone", phone);
                    SharedPreferences sp = getSharedPreferences("SP_phone", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("phone", phone);
                    editor.commit();
                }
                String token = loginBean.getToken();
                SharedPreferences tokenSp = getSharedPreferences("token", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = tokenSp.edit();
                editor.putString("x-auth-token", token);
                editor.commit();
                loginNavigator.loginSuccess(phone, isFastLogin ? contacts.FAST_LOGIN : contacts.ACCOUNT_LOGIN);
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    @Override
    public void onSendCodeResult(LoginBean loginBean) {
        dismissLoading();
        if (loginBean != null) {
            String code = loginBean.getCode();
            String msg = loginBean.getmsg();
            if (code.equals("200")) {
                activityUtils.showToast(msg);
                //开始倒数
                startCountdown();
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    @Override
    public void onWechatConfigResult(AppConstantBean appConstantBean) {

        if (appConstantBean != null) {
            int code = appConstantBean.getCode();
            if (code == 200) {
                //将appSecret存储到sp
                SpUtil.putString(this, "appConstant", appConstantBean.getData().getParameterValue());
                if (AppUtil.isAvilible(LoginActivity.this, "com.tencent.mm")) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test_neng";
                    wxApi.sendReq(req);
                } else {
                    activityUtils.showToast("检测到您的手机尚未安装微信,请先安装微信!");
                }
            } else {
                activityUtils.showToast("服务器异常,请稍后重试!");
            }
        }
    }


    //验证三方信息是否绑定账号
    @Override
    public void onAccountCheckResult(AppConstantBean appConstantBean) {
        if (appConstantBean != null) {
            int code = appConstantBean.getCode();
            String msg = appConstantBean.getMsg();
            if (code == 200) {
                activityUtils.showToast(msg);
                AppConstantBean.DataBean data = appConstantBean.getData();
                String token = data.getToken();
                String idcardseqno = data.getIdcardseqno();
                String useraccount = data.getUseraccount();
                boolean needRegister = data.isNeedRegister();
                boolean needBoundMobile = data.isNeedBoundMobile();
                SharedPreferences tokenSp = getSharedPreferences("token", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = tokenSp.edit();
                editor.putString("x-auth-token", token);
                editor.commit();
                //将idcardseqno存入数据库
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setIdcardseqno(Long.parseLong(idcardseqno));
                userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
                //先清空数据库然后添加
                userInfoDao.deleteAll();
                userInfoDao.insert(userInfoBean);
                if (needRegister) {
                    if (needBoundMobile) {
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("phone", "");
                        intent.putExtra("type", thirdPartyType);
                        startActivity(intent);
                    } else {
                        loginNavigator.loginSuccess(useraccount, thirdPartyType);
                    }
                } else {
                    if (needBoundMobile) {
                        Intent intent = new Intent(this, BindPhoneActivity.class);
                        intent.putExtra("phone", "");
                        intent.putExtra("type", thirdPartyType);
                        startActivity(intent);
                    } else {
                        loginNavigator.loginSuccess(useraccount, thirdPartyType);
                    }
                }
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        PermissionUtil.getInstance();
        PermissionUtil.onPermissionsRun(LoginActivity.this, ApiConfig.PERMISSIONS, new Runnable() {
            @Override
            public void run() {
                activityUtils = new ActivityUtils(LoginActivity.this);
                loginPresenter = new LoginPresenter(LoginActivity.this);
                //监听手机号输入
                phoneNumber.addTextChangedListener(phoneWatcher);
                //创建QQ实例
                initQQ();
                //注册微信
                initWechat();
                SharedPreferences sp = getSharedPreferences("SP_phone", Context.MODE_PRIVATE);
                String phone = sp.getString("phone", "");
                if (!TextUtils.isEmpty(phone)) {
                    phoneNumber.setText(phone);
                }
                deviceId = AppUtil.getDeviceId(LoginActivity.this);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AppUtil.getCodeByUuid();
                }
                SpUtil.putString(context, "deviceId", deviceId);
            }
        });
    }


    /**
     * 创建QQ登录实例
     */
    private void initQQ() {
        tencent = Tencent.createInstance(contacts.APP_ID_QQ, LoginActivity.this);
    }


    /**
     * 注册微信
     */
    private void initWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        super.onRequestFailed(throwable);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            deletePhone.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //s为编辑后的内容
            if (StringUtils.isEmpty(s)) {
                deletePhone.setVisibility(View.GONE);
            }
        }

    };


    //开始计时时间
    private void startCountdown() {
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds = (int) millisUntilFinished / 1000;
                getCode.setText(countdownSeconds + "秒后重发");
                getCode.setTextColor(getResources().getColor(R.color.color_text_gray));
                getCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                getCode.setTextColor(getResources().getColor(R.color.color_text_bule));
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Tencent.onActivityResultData(requestCode, resultCode, data, new QqLoginListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new QqLoginListener());
            }
        }
    }

    public class QqLoginListener implements IUiListener {
        private String accessToken;


        @Override
        public void onComplete(Object o) {
            Toast.makeText(LoginActivity.this.getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            try {
                Log.v("----TAG--", "-------------onComplete");
                String openId = ((JSONObject) o).getString("openid");
                tencent.setOpenId(openId);
                tencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
                Log.v("TAG", "-------------" + openId);
                accessToken = ((JSONObject) o).getString("access_token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //获取token信息
            QQToken qqToken = tencent.getQQToken();
            final UserInfo info = new UserInfo(LoginActivity.this.getApplicationContext(), qqToken);
            info.getUserInfo(new QqLoginListener() {
                @Override
                public void onComplete(Object response) {
                    try {
                        String QQopenId = tencent.getOpenId();
                        String name = ((JSONObject) response).getString("nickname");
                        String sex = ((JSONObject) response).getString("gender");
                        String figureurl_qq_2 = ((JSONObject) response).getString("figureurl_qq_2");
                        String deviceId = AppUtil.getDeviceId(LoginActivity.this);
                        name = RegexUtils.filter(name);
                        //三方登录请求后台
                        thirdPartyType = contacts.QQ_CONSTANT;
                        loginPresenter.thirdPartyLogin(contacts.SHIPPER_TYPE, contacts.QQ_CONSTANT, QqLoginListener.this.accessToken, QQopenId, name, figureurl_qq_2, sex, deviceId);
                        Log.v("UserInfo", response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.v("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.v("UserInfo", "onCancel");
                }
            });
        }

        @Override
        public void onError(UiError uiError) {

            Toast.makeText(LoginActivity.this.getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {

            Toast.makeText(LoginActivity.this.getApplicationContext(), "取消登陆", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.QQ, R.id.acountLogin, R.id.forgetpassword, R.id.register, R.id.wChat, R.id.fastLogin, R.id.login, R.id.tv_test_ip, R.id.getCode, R.id.deletePhone, R.id.agreementLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.QQ:
                //QQ登录
                if (AppUtil.isAvilible(LoginActivity.this, "com.tencent.mobileqq")) {
                    tencent.login(LoginActivity.this, "all", new QqLoginListener());
                } else {
                    activityUtils.showToast("检测到您的手机尚未安装QQ,请先安装QQ!");
                }
                break;
            case R.id.acountLogin:
                //账号密码登录
                isFastLogin = false;
                loginBack.setBackgroundResource(R.mipmap.background_login);
                passLinear.setVisibility(View.VISIBLE);
                codeLinear.setVisibility(View.GONE);
                registerAndForgetReative.setVisibility(View.VISIBLE);
                agreementLinear.setVisibility(View.GONE);
                break;
            case R.id.agreementLinear:
                // 用户协议
                BannerAddressActivity.start(LoginActivity.this, "http://app.example/protocols/consignor.html", "用户协议");
                break;
            case R.id.deletePhone:
                phoneNumber.setText("");
                break;
            case R.id.fastLogin:
                //快速登录
                isFastLogin = true;
                loginBack.setBackgroundResource(R.mipmap.background_fast);
                passLinear.setVisibility(View.GONE);
                codeLinear.setVisibility(View.VISIBLE);
                registerAndForgetReative.setVisibility(View.GONE);
                agreementLinear.setVisibility(View.VISIBLE);
                break;
            case R.id.forgetpassword:
                //忘记密码
                activityUtils.startActivity(ForgetActivity.class);
                break;
            case R.id.getCode:
                //获取验证码
                phone = phoneNumber.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    activityUtils.showToast("手机号不能为空");
                    return;
                } else if (!PhoneUtil.isMobileNO(phone)) {
                    activityUtils.showToast("手机号格式不正确");
                    return;
                }
                loginPresenter.sendCode(phone);
                break;
            case R.id.register:
                activityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.wChat:
                //微信授权登录,从服务器获取APPSECRET字段
                loginPresenter.getAppConstant("wechat_app_secret_consignor");
                break;
            case R.id.login:
                //登陆
                attemptLogin();
                break;
            case R.id.tv_test_ip:
                String ip = etTestIp.getText().toString();
                ApiConfig.apiUrl = "http://" + ip + "/sx/api";
                ApiConfig.baseUrl = "http://" + ip + "/sx";
                ServerConfigManager.getInstance().init(this);
                linTestIp.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void attemptLogin() {
        phone = phoneNumber.getText().toString();
        password = phonePassword.getText().toString();
        smsCode = phoneCode.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            activityUtils.showToast("手机号不能为空");
            return;
        } else if (!PhoneUtil.isMobileNO(phone)) {
            activityUtils.showToast("手机号格式不正确");
            return;
        }
        //进行登陆判断
        if (isFastLogin) {
            if (StringUtils.isEmpty(smsCode)) {
                activityUtils.showToast("请输入短信验证码");
                return;
            }
            showLoading();
            loginPresenter.loginByCode(phone, smsCode, deviceId, contacts.SHIPPER_TYPE);
        } else {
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
            String md5Password = MD5.MD5Encode(password);
            showLoading();
            loginPresenter.loginByPassword(phone, md5Password, deviceId);
        }
    }

    /**
     * 携带标记跳转当前页面
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //WXEntryActivity交回的微信用户, 三方登录请求后台
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("openid")) {
            thirdPartyType = contacts.WECHAT_CONSTANT;
            loginPresenter.thirdPartyLogin(contacts.SHIPPER_TYPE, contacts.WECHAT_CONSTANT, intent.getStringExtra("access_token"), intent.getStringExtra("openid"),
                    RegexUtils.filter(intent.getStringExtra("nickname")), intent.getStringExtra("headimgurl"), intent.getStringExtra("sex"), deviceId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //最近几次点击的时间
    long[] clickTimes = new long[5];

    public void onChangeIp(View view) {
        //当一段时间内快速点击次数达到5次时弹出弹窗
        checkRapidClicks(5, 1000);
    }

    //快速多次点击事件，次数，时间
    private void checkRapidClicks(int times, long timeRange) {
        //拷贝数组
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //发生时间赋值到数组
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        //检测是否在指定时间内发生了指定次数的点击
        if (clickTimes[0] >= SystemClock.uptimeMillis() - timeRange) {
            //初始化数组
            clickTimes = new long[times];
            showIpDialog();
        }
    }

    /**
     * 切换ip弹窗
     */
    private void showIpDialog() {
        CommonDialog.IPAddressDialog dialog = new CommonDialog.IPAddressDialog(this);
        dialog.setVisiable();
        dialog.setIPVisiable();
        dialog.setCameraName("生产环境");
        dialog.setAlbumName("默认测试环境");
        dialog.setOnDialogClickListener(new CommonDialog.IPAddressDialog.OnDialogClickListener() {
            @Override
            public void isCamera() {
                ApiConfig.apiUrl = ApiConfig.API_PROD;
                ApiConfig.baseUrl = ApiConfig.API_PROD2;
                ServerConfigManager.getInstance().init(LoginActivity.this);
                dialog.dismiss();
            }

            @Override
            public void isAlbum() {
                ApiConfig.apiUrl = ApiConfig.API_TEST;
                ApiConfig.baseUrl = ApiConfig.API_TEST2;
                ServerConfigManager.getInstance().init(LoginActivity.this);
                dialog.dismiss();
            }

            @Override
            public void isIp() {
                linTestIp.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ServerConfigManager.getInstance().init(this);
    }
}
