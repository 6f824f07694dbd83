package com.example.tianheng.tianheng.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.PopupWindowUtil;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The QR popup's 分享 opens the share sheet, which hands the link to WeChat or QQ. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog openShare() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        PopupWindowUtil.getInstance(activity).showDownPop(anchor, "http://127.0.0.1/qr/1");
        shadowOf(TestSupport.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_share).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        return dialog;
    }

    private Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestSupport.idle();
        return dialog;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareReachesWeChatSdkAndQqAndCloses() throws Exception {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        assertFalse(click(openShare(), R.id.wechat).isShowing());
        // The real SDK takes the request and checks the installed WeChat's signature.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));

        Tencent.setShareAnswer(new JSONObject());
        assertFalse(click(openShare(), R.id.qqShare).isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAppsToastAndKeepTheSheetButQzoneCloses() {
        Dialog dialog = openShare();
        for (int id : new int[]{R.id.wechat, R.id.wechatCircle}) {
            assertTrue(click(dialog, id).isShowing());
            assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(click(dialog, R.id.qqShare).isShowing());
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertFalse(click(dialog, R.id.qqZoneShare).isShowing());
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
