package com.example.tianheng.tianheng.shenxing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.example.backend.ApiRequest;
import com.example.backend.Backend;
import com.example.backend.LoginArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.register.AuthenticationActivityTest;
import com.example.tianheng.tianheng.shenxing.register.CompleteActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

/** Company certification. */
@RunWith(RobolectricTestRunner.class)
public class MineAuthActivityTest {
    private static final String AUTH = "/user/consignor/authentication";
    private static final int[] FORM = {R.id.et_car_code, R.id.tv_company_address, R.id.tv_Engine_code, R.id.et_company_mobile,
            R.id.tv_businesslicense_code, R.id.tv_line};
    private Backend backend;
    private int lastEvent;
    private MineAuthActivity auth;

    @Subscribe
    public void on(EventBean event) {
        lastEvent = event.getEventCode();
    }

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        TestSupport.grantPermissions();
        EventBusUtil.register(this);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    private void open(int status) {
        auth = Robolectric.buildActivity(MineAuthActivity.class, new Intent(TestSupport.app(), MineAuthActivity.class)
                .putExtra("status", status)).setup().get();
        TestSupport.waitFor("shipper info", () -> backend.lastRequest("/consignor/getUserInfoByUserType") != null);
        TestSupport.idleFor(500);
    }

    private String form() {
        StringBuilder sb = new StringBuilder();
        for (int id : FORM) {
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) auth.findViewById(id)).getText());
        }
        return sb.toString();
    }

    private void click(int id) {
        auth.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static View find(View view, Predicate<View> match) {
        for (int i = 0; !match.test(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return match.test(view) ? view : null;
    }

    @Test
    public void theSavedCompanyIsShownAndSubmittingTheLastItemOpensTheCompleteScreen() {
        open(0);
        assertEquals("南京市安达物流有限公司|江苏省-南京市-建邺区|建邺区物流园1号|400-880-1000|91320105MA100000|南京市 - 上海市", form());
        click(R.id.tv_company_info_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestSupport.waitFor("submitted", auth::isFinishing);
        ApiRequest request = backend.lastRequest(AUTH);
        assertEquals("http://img.example/licence-13800000000.jpg 320100 310100",
                request.param("businesslicenseurl") + " " + request.param("beginAddrCode") + " " + request.param("endAddrCode"));
        assertEquals(1147, lastEvent);
        assertEquals(CompleteActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromStatusTwoTheFormIsReadOnly() {
        open(2);
        assertFalse(auth.findViewById(R.id.et_car_code).isEnabled());
        assertEquals(View.GONE, auth.findViewById(R.id.tv_company_info_commit).getVisibility());
    }

    private void pickPicture(int id) {
        click(id);
        Intent pick = shadowOf(auth).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        ((ListView) find(selector.getWindow().getDecorView(), v -> v instanceof ListView)).performItemClick(null, 1, 1);
        shadowOf(auth).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** A first certification: no company yet, the real-name items (ID front, back, face) on file. */
    @Test
    public void aNewCompanyIsCheckedFilledFromItsLicenceAndPickersAndSubmitted() throws Exception {
        LoginArea.Account me = backend.area(LoginArea.class).accounts.get("13800000000");
        me.company = me.line = null;
        open(0);
        click(R.id.tv_company_info_commit);
        assertEquals("请填写公司信息", ShadowToast.getTextOfLatestToast());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "licence.png").toPath(), Base64.decode(AuthenticationActivityTest.PNG, Base64.NO_WRAP));
        pickPicture(R.id.image_license);
        TestSupport.waitFor("licence read", () -> form().contains("_licence物流有限公司||"));
        assertTrue(form(), form().matches(".*_licence物流有限公司\\|\\|.+物流路\\d+号\\|\\|91\\d+\\|"));
        click(R.id.tv_company_info_commit);
        assertEquals("请填写完整公司信息", ShadowToast.getTextOfLatestToast());

        click(R.id.rel_company_address);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        click(R.id.rel_line);
        TestSupport.waitFor("departure picker", () -> auth.findViewById(R.id.btnSubmit) != null);
        click(R.id.btnSubmit);
        TestSupport.waitFor("destination picker", () -> auth.findViewById(R.id.btnSubmit) != null);
        ((WheelView) auth.findViewById(R.id.options1)).setCurrentItem(2);
        click(R.id.btnSubmit);
        ((TextView) auth.findViewById(R.id.et_company_mobile)).setText("025-88886666");
        ((TextView) auth.findViewById(R.id.tv_businesslicense_code)).setText("91310115MA100001");
        assertTrue(form(), form().matches(".*\\|江苏省-南京市-建邺区\\|.*\\|025-88886666\\|91310115MA100001\\|北京市 - 上海市"));

        click(R.id.tv_company_info_commit);
        TestSupport.waitFor("refused", () -> "该运营执照编号已经被注册，不能重复注册!".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) auth.findViewById(R.id.tv_businesslicense_code)).setText("91320105MA999999");
        pickPicture(R.id.image_road);
        TestSupport.waitFor("permit uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.tv_company_info_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestSupport.waitFor("submitted", auth::isFinishing);
        assertEquals(1147, lastEvent);
        assertEquals(CompleteActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals("110100 310100 91320105MA999999 江苏省-南京市-建邺区", me.line.get("beginAddrCode") + " " + me.line.get("endAddrCode")
                + " " + me.company.get("businesslicenseNum") + " " + me.company.get("comanyaadress"));
        assertTrue(backend.area(com.example.backend.ReleaseArea.class).uploads.containsKey(me.company.get("businesslicenseurl")));
    }
}
