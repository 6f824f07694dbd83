package com.example.tianheng.tianheng.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.example.tianheng.tianheng.support.TestSupport;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 20: the push receivers get their broadcasts through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    private static void send(String action, String... extras) {
        Intent intent = new Intent(action).setPackage(TestSupport.app().getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        send(intent);
    }

    private static void send(Intent intent) {
        TestSupport.app().sendBroadcast(intent);
        TestSupport.idle();
    }

    private static Intent register(String action, long code, String regId) {
        return new Intent(action).setPackage(TestSupport.app().getPackageName())
                .putExtra("command", "register").putExtra("result_code", code)
                .putStringArrayListExtra("command_arguments", new ArrayList<>(Arrays.asList(regId)));
    }

    private static EMMipushReceiver miPush() {
        for (ShadowApplication.Wrapper w : shadowOf(TestSupport.app()).getRegisteredReceivers()) {
            BroadcastReceiver r = w.getBroadcastReceiver();
            if (r instanceof EMMipushReceiver) {
                return (EMMipushReceiver) r;
            }
        }
        throw new AssertionError("EMMipushReceiver is not registered");
    }

    private static String field(String name) {
        return ReflectionHelpers.getField(miPush(), name);
    }

    @Test
    public void miPushKeepsRegIdOfSuccessfulRegisterAndFirstOfTopicAliasAccount() {
        send(register("com.xiaomi.mipush.REGISTER_RESULT", 0, "reg-1"));
        assertEquals("reg-1", field("regId"));
        send(register("com.xiaomi.mipush.REGISTER_RESULT", 70000004, "reg-2"));
        send(register("com.xiaomi.mipush.COMMAND_RESULT", 70000004, "reg-3"));
        assertEquals("reg-1", field("regId"));
        send(register("com.xiaomi.mipush.COMMAND_RESULT", 0, "reg-4"));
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
