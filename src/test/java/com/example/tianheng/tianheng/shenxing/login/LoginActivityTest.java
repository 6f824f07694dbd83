package com.example.tianheng.tianheng.shenxing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.backend.Answer;
import com.example.backend.ApiRequest;
import com.example.backend.Backend;
import com.example.backend.LoginArea;
import com.example.backend.WeChatArea;
import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.shenxing.MainActivity;
import com.example.tianheng.tianheng.shenxing.home.BannerAddressActivity;
import com.example.tianheng.tianheng.shenxing.mine.BindPhoneActivity;
import com.example.tianheng.tianheng.shenxing.register.RegisterActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.wxapi.WXEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.net.ServerSocket;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Backend backend;
    private LoginActivity activity;

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.grantPermissions();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void assertToast(String text) {
        TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private LoginArea login() {
        return backend.area(LoginArea.class);
    }

    private String token() {
        return activity.getSharedPreferences("token", Context.MODE_PRIVATE).getString("x-auth-token", "");
    }

    private void assertLoggedInAs(String phone) {
        TestSupport.waitFor("login", activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started());
        assertSame(login().accounts.get(phone), login().byToken(token()));
        assertEquals(phone, SpUtil.getString(activity, "phone"));
    }

    /** Register, forget-password and bind-phone screens: phone, SMS code from the stand-in, password. */
    private void submitAccountForm(Activity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        TestSupport.waitFor("code sent", () -> !screen.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) screen.findViewById(R.id.et_code)).setText(login().codes.get(phone));
        if (password != null) {
            ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        }
        screen.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor("form done", screen::isFinishing);
    }

    private void qqAnswers(String openId) throws Exception {
        Tencent.setLoginAnswer(new JSONObject().put("openid", openId).put("access_token", "qq-at")
                .put("expires_in", "7776000"));
        UserInfo.setUserInfoAnswer(new JSONObject().put("nickname", "小明\uD83D\uDE00!").put("gender", "男")
                .put("figureurl_qq_2", "http://img.example/qq.jpg"));
    }

    @Test
    public void passwordLoginSavesTheTokenAndOpensMain() {
        type(R.id.phoneNumber, "13800000000");
        type(R.id.phonePassword, "abc124");
        click(R.id.login);
        assertToast("账号或密码错误");
        assertFalse(activity.isFinishing());

        type(R.id.phonePassword, "abc123");
        click(R.id.login);
        assertLoggedInAs("13800000000");
        assertEquals(LoginArea.md5("abc123"), backend.lastRequest("/user/login").param("password"));
        SharedPreferences lanQin = activity.getSharedPreferences("lanqin_sdk", 0);
        TestSupport.waitFor("LanQin login info", () -> "13800000000".equals(lanQin.getString("phone", "")));
        assertEquals(20000, lanQin.getInt("login_type", 0));
    }

    @Test
    public void smsCodeCountsDownAndFastLoginNeedsTheRightCode() {
        sendCode("13800000000");
        assertToast("验证码已发送");
        TextView getCode = activity.findViewById(R.id.getCode);
        assertEquals("60秒后重发", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        click(R.id.login);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        String code = login().codes.get("13800000000");
        type(R.id.phoneCode, code.equals("000000") ? "111111" : "000000");
        click(R.id.login);
        assertToast("验证码错误");
        TestSupport.idleFor(60_000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(R.id.phoneCode, code);
        click(R.id.login);
        assertLoggedInAs("13800000000");
    }

    /** WeChat's part: its answer to the entry, as the SDK hands it on. */
    private WXEntryActivity wechatAnswers(int errCode, String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test_neng";
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void wechatSignInExchangesTheCodeAndBindsANewUser() {
        click(R.id.wChat);
        assertToast("检测到您的手机尚未安装微信,请先安装微信!");
        assertEquals("wechat_app_secret_consignor", backend.lastRequest("/parameters").param("parameterName"));
        assertEquals("wx-secret-consignor-2020", SpUtil.getString(activity, "appConstant"));

        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("取消登陆", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "unknown-code");
        assertToast("登陆失败");

        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, backend.area(WeChatArea.class).authorize("wx-openid-20001"));
        TestSupport.waitFor("WeChat user", entry::isFinishing);
        // the entry brings the login screen under it back with the WeChat user
        activity.onNewIntent(shadowOf(entry).getNextStartedActivity());
        TestSupport.waitFor("bind screen", () -> BindPhoneActivity.class.getName().equals(started()));
        ApiRequest third = backend.lastRequest("/login/thirdPartyLogin");
        assertEquals("2", third.param("type"));
        assertEquals("wx-openid-20001", third.param("openId"));
        assertEquals(backend.lastRequest("/sns/userinfo").param("access_token"), third.param("accessToken"));
        assertEquals("小红", third.param("nickname"));
        assertEquals("2", third.param("sex"));
    }

    @Test
    public void qqLoginBindsANewAccountThenLogsStraightIn() throws Exception {
        click(R.id.QQ);
        assertEquals("检测到您的手机尚未安装QQ,请先安装QQ!", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);

        qqAnswers("qq-new");
        click(R.id.QQ);
        TestSupport.waitFor("bind screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        ApiRequest third = backend.lastRequest("/login/thirdPartyLogin");
        assertEquals("1", third.param("type"));
        assertEquals("qq-at", third.param("accessToken"));
        assertEquals("小明", third.param("nickname"));
        assertEquals("男", third.param("sex"));
        long id = login().pending.get(token()).id;
        assertEquals(id, SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll().get(0).getIdcardseqno());

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        submitAccountForm(screen, "13600000000", null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, login().accounts.get("13600000000").id);

        qqAnswers("qq-new");
        click(R.id.QQ);
        assertLoggedInAs("13600000000");
    }

    @Test
    public void registerAndForgetPasswordCompleteAgainstTheStandIn() {
        submitAccountForm(Robolectric.buildActivity(RegisterActivity.class).setup().get(), "13600000001", "abc456");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginArea.md5("abc456"), login().accounts.get("13600000001").pwd);

        submitAccountForm(Robolectric.buildActivity(ForgetActivity.class).setup().get(), "13800000000", "new789");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginArea.md5("new789"), login().accounts.get("13800000000").pwd);
    }

    @Test
    public void registerRefusalsToastAndKeepTheScreenOpen() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abcdef");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("密码不正确，请使用字母与数字组合!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc456");
        screen.findViewById(R.id.tv_submit).performClick();
        assertToast("该手机号已注册");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void setupRunsOnlyOnceThePermissionsAreGranted() {
        shadowOf(TestSupport.app()).denyPermissions(ApiConfig.PERMISSIONS);
        TestSupport.app().getSharedPreferences("SP_phone", 0).edit().putString("phone", "13800000000").commit();
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
            assertEquals(Arrays.asList(ApiConfig.PERMISSIONS), Arrays.asList(ask.requestedPermissions));
            int[] results = new int[ask.requestedPermissions.length];
            Arrays.fill(results, result);
            screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
            String shown = ((EditText) screen.findViewById(R.id.phoneNumber)).getText().toString();
            if (result == PackageManager.PERMISSION_DENIED) {
                assertEquals("为了正常使用，请允许相关权限!", ShadowToast.getTextOfLatestToast());
                assertEquals("", shown);
            } else {
                assertEquals("13800000000", shown);
            }
        }
    }

    @Test
    public void localChecksToastAndSendNothing() {
        String[][] cases = {
                {"", "abc123", "手机号不能为空"},
                {"12345678901", "abc123", "手机号格式不正确"},
                {"13800138000", "ab1", "密码长度不能小于6位"},
                {"13800138000", "abcdef", "密码不正确，请使用字母与数字组合!"},
                {"13800138000", "", "密码不能为空"},
        };
        for (String[] c : cases) {
            type(R.id.phoneNumber, c[0]);
            type(R.id.phonePassword, c[1]);
            click(R.id.login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(backend.requests().isEmpty());
    }

    private CommonDialog.IPAddressDialog openServerDialog() {
        TestSupport.idleFor(2000);
        for (int t = 0; t < 5; t++) {
            activity.findViewById(R.id.tv_login_logo).performClick();
        }
        return (CommonDialog.IPAddressDialog) ShadowDialog.getLatestDialog();
    }

    private void useServer(String address) {
        openServerDialog().findViewById(R.id.tv_dialog_ip).performClick();
        type(R.id.et_test_ip, address);
        click(R.id.tv_test_ip);
    }

    private void sendCode(String phone) {
        click(R.id.fastLogin);
        type(R.id.phoneNumber, phone);
        click(R.id.getCode);
    }

    @Test
    public void customServerFieldReachesTheStandInAndIsKept() {
        useServer("127.0.0.1:" + backend.port());
        assertEquals(backend.baseUrl(), ApiConfig.BASE_URL);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_test_ip).getVisibility());
        sendCode("13800138000");
        TestSupport.waitFor(() -> backend.lastRequest("/user/sendShortmessageCode") != null);
        assertEquals("13800138000", backend.lastRequest("/user/sendShortmessageCode").param("phone"));

        ApiConfig.apiUrl = null;
        ApiConfig.BASE_URL = ApiConfig.API_PROD;
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(backend.baseUrl(), ApiConfig.BASE_URL);
    }

    @Test
    public void requestFailuresToastByKind() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        useServer("127.0.0.1:" + closed);
        sendCode("13800138000");
        assertToast("网络请求超时,请稍后重试!");

        useServer("127.0.0.1:" + backend.port() + "/sx/api/none");
        click(R.id.getCode);
        assertToast("请求错误,code:404");

        backend.prefix("/raw/", req -> Answer.raw(200, "<html>维护中</html>"));
        useServer("127.0.0.1:" + backend.port() + "/sx/api/raw");
        click(R.id.getCode);
        assertToast("数据解析错误");
    }

    @Test
    public void fiveRapidTapsOpenTheServerDialogAndEachChoiceSetsTheServer() {
        TestSupport.idleFor(2000);
        for (int t = 0; t < 4; t++) {
            activity.findViewById(R.id.tv_login_logo).performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        int[] choices = {R.id.tv_dialog_camera, R.id.tv_dialog_album};
        String[] servers = {ApiConfig.API_PROD, ApiConfig.API_TEST};
        for (int i = 0; i < choices.length; i++) {
            CommonDialog.IPAddressDialog dialog = openServerDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(choices[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(servers[i], ApiConfig.BASE_URL);
        }
        openServerDialog().findViewById(R.id.tv_dialog_ip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_test_ip).getVisibility());
    }

    @Test
    public void agreementRegisterAndForgetOpenTheirScreens() {
        click(R.id.fastLogin);
        click(R.id.agreementLinear);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerAddressActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        click(R.id.acountLogin);
        click(R.id.register);
        assertEquals(RegisterActivity.class.getName(), started());
        click(R.id.forgetpassword);
        assertEquals(ForgetActivity.class.getName(), started());
    }
}
