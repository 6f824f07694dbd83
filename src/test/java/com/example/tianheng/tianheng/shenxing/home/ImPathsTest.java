package com.example.tianheng.tianheng.shenxing.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.support.TestSupport;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 20: a driver's profile opens the IM chat and adds the driver as an IM contact. */
@RunWith(RobolectricTestRunner.class)
public class ImPathsTest {
    private static final String IM = "sxbim_13900000014_1";

    @After
    public void disconnect() {
        ReflectionHelpers.setField(EMClient.getInstance(), "connected", false);
    }

    @Test
    public void chatOpensForTheDriversImNameAndAddFriendReachesTheContactManager() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        Intent intent = new Intent(TestSupport.app(), QueryGoodsActivity.class)
                .putExtra("phone", "13900000014").putExtra("type", QueryGoodsActivity.UserType.driver);
        Activity profile = Robolectric.buildActivity(QueryGoodsActivity.class, intent).setup().get();
        TestSupport.waitFor("profile", () -> ((TextView) profile.findViewById(R.id.tv_name_goods)).length() > 0);

        profile.findViewById(R.id.tiv_chat).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(IM, chat.getStringExtra("userId"));

        EMClient.getInstance().login("sxbim_13800000000_2", "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        TestSupport.idle();
        profile.findViewById(R.id.rel_add_friend).performClick();
        TestSupport.waitFor("friend", () -> EMClient.getInstance().contactManager().getAllContactsFromServer().contains(IM));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(IM, backend.lastRequest("/chat/addFriend").param("imUserName"));
    }
}
