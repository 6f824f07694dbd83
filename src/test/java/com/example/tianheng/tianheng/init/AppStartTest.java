package com.example.tianheng.tianheng.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.shenxing.login.LoginActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pizzk.android.lanqin.LoginInfo;

/** The application starts and the launcher screen comes up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndShowsTheLoginScreen() {
        SxApp app = (SxApp) TestSupport.app();
        assertSame(app, SxApp.getInstance());
        assertTrue(UMConfigure.getRecordedCalls().contains("init:" + UMConfigure.DEVICE_TYPE_PHONE));
        // LanQin's setup runs on an io thread and writes its config on the device.
        TestSupport.waitFor("LanQin init", () -> app.getSharedPreferences("lanqin_sdk", 0).contains("app_key"));

        app.getSharedPreferences("SP_phone", Context.MODE_PRIVATE).edit().putString("phone", "13800000000").commit();
        TestSupport.grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.phoneNumber)).getText().toString());
    }

    @Test
    public void loginInfoCarriesTheSavedPhoneAndLoginTime() {
        Context app = TestSupport.app();
        LoginInfo before = AppInitializer.createLoginInfo(1);
        assertEquals("", before.getPhone());

        app.getSharedPreferences("SP_phone", 0).edit().putString("phone", "13800000000").commit();
        app.getSharedPreferences("SP_login_time", 0).edit().putString("login_time", "2026-12-15 10:00").commit();
        LoginInfo info = AppInitializer.createLoginInfo(2);
        assertEquals(2, info.getType());
        assertEquals("13800000000", info.getPhone());
        assertEquals("2026-12-15 10:00", info.getLoginTime());
    }
}
