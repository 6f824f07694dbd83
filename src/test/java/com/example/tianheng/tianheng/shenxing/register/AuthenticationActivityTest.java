package com.example.tianheng.tianheng.shenxing.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.backend.Backend;
import com.example.backend.LoginArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.mine.FaceLivenessExpActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The face step of the real-name certification. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    /** A 1x1 PNG, as Base64 without line breaks. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    private final List<EventBean> events = new ArrayList<>();

    @Subscribe
    public void on(EventBean event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    @Test
    public void withoutALicenceTheLivenessScreenRefusesAndACapturedFaceReachesThePlatformAndTheCompleteScreen() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        EventBusUtil.register(this);
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        auth.findViewById(R.id.image_face).performClick();
        Activity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        assertEquals("人脸识别授权失败，请检查授权文件", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing() && events.isEmpty());

        // Behind the licence check: the liveness screen's success event.
        EventBusUtil.postEvent(new EventBean<>(1137, PNG));
        TestSupport.waitFor("face upload", auth::isFinishing);
        assertTrue(backend.lastRequest("/file/uploadFile").file("file").size() > 0);
        assertEquals(1139, events.get(1).getEventCode());
        assertEquals(backend.lastRequest("/file/uploadFile") + "", 1, ((List<?>) events.get(1).getData()).size());
        LoginArea.Account me = backend.area(LoginArea.class).accounts.get("13800000000");
        assertEquals(((List<?>) events.get(1).getData()).get(0) + " 南京市安达物流有限公司", me.face + " " + me.company.get("companyname"));
        assertEquals(CompleteActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }
}
