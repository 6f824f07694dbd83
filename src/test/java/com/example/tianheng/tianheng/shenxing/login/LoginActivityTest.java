package com.example.tianheng.tianheng.shenxing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.backend.Answer;
import com.example.backend.Backend;
import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.home.BannerAddressActivity;
import com.example.tianheng.tianheng.shenxing.register.RegisterActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.CommonDialog;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2–6: the login screen against the backend stand-in. */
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
