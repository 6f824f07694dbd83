package com.example.tianheng.tianheng.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.tianheng.tianheng.support.TestSupport;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/** The push receivers get their broadcasts through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    private static void send(String action, Object... extras) {
        Intent intent = new Intent(action).setPackage(TestSupport.app().getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        TestSupport.app().sendBroadcast(intent);
        TestSupport.idle();
    }

    private static void register(String action, long code, String regId) {
        send(action, "command", "register", "result_code", code,
                "command_arguments", new ArrayList<>(Arrays.asList(regId)));
    }

    private static String field(String name) {
        Object receiver = shadowOf(TestSupport.app()).getRegisteredReceivers().stream()
                .map(ShadowApplication.Wrapper::getBroadcastReceiver)
                .filter(r -> r instanceof EMMipushReceiver).findFirst().get();
        return ReflectionHelpers.getField(receiver, name);
    }

    @Test
    public void miPushKeepsRegIdOfSuccessfulRegisterAndFirstOfTopicAliasAccount() {
        register("com.xiaomi.mipush.REGISTER_RESULT", 0, "reg-1");
        assertEquals("reg-1", field("regId"));
        register("com.xiaomi.mipush.REGISTER_RESULT", 70000004, "reg-2");
        register("com.xiaomi.mipush.COMMAND_RESULT", 70000004, "reg-3");
        assertEquals("reg-1", field("regId"));
        register("com.xiaomi.mipush.COMMAND_RESULT", 0, "reg-4");
        assertEquals("reg-4", field("regId"));

        send("com.xiaomi.mipush.RECEIVE_MESSAGE", "message_id", "m1", "topic", "news", "alias", "a1");
        assertEquals("m1", field("messageId"));
        assertEquals("news", field("topic"));
        assertNull(field("alias"));
        send("com.xiaomi.mipush.NOTIFICATION_CLICKED", "message_id", "m2", "alias", "a2", "user_account", "u2");
        assertEquals("a2", field("alias"));
        assertNull(field("account"));
        send("com.xiaomi.mipush.MESSAGE_ARRIVED", "message_id", "m3", "user_account", "u3");
        assertEquals("m3", field("messageId"));
        assertEquals("u3", field("account"));
        assertEquals("news", field("topic"));
        assertEquals("a2", field("alias"));
    }

    @Test
    public void hmsTokenReachesImClientButEmptyOneDoesNot() {
        send("com.huawei.android.push.intent.REGISTRATION", "device_token", "hms-token-1");
        assertEquals("hms-token-1", EMClient.getInstance().getHMSPushToken());
        send("com.huawei.android.push.intent.REGISTRATION", "device_token", "");
        send("com.huawei.android.push.intent.REGISTRATION");
        assertEquals("hms-token-1", EMClient.getInstance().getHMSPushToken());
    }
}
