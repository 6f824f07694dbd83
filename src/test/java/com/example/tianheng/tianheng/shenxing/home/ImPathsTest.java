package com.example.tianheng.tianheng.shenxing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.shenxing.login.LoginActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.VoiceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** After login the app is signed in to IM; a driver's profile chats, calls and adds the driver. */
@RunWith(RobolectricTestRunner.class)
public class ImPathsTest {
    private static final String IM = "sxbim_13900000014_1";

    @Before
    public void disconnect() {
        ReflectionHelpers.setField(EMClient.getInstance(), "connected", false);
    }

    @Test
    public void afterLoginTheDriversProfileChatsCallsAndAddsFriend() {
        Backend backend = TestSupport.useBackend();
        TestSupport.grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumber)).setText("13800000000");
        ((EditText) login.findViewById(R.id.phonePassword)).setText("abc123");
        login.findViewById(R.id.login).performClick();
        TestSupport.waitFor("IM sign-in", EMClient.getInstance()::isConnected);
        assertEquals("sxbim_13800000000_2", EMClient.getInstance().getCurrentUser());

        Intent intent = new Intent(TestSupport.app(), QueryGoodsActivity.class)
                .putExtra("phone", "13900000014").putExtra("type", QueryGoodsActivity.UserType.driver);
        Activity profile = Robolectric.buildActivity(QueryGoodsActivity.class, intent).setup().get();
        TestSupport.waitFor("profile", () -> ((TextView) profile.findViewById(R.id.tv_name_goods)).length() > 0);

        profile.findViewById(R.id.tiv_chat).performClick();
        Intent chatIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(IM, chatIntent.getStringExtra("userId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        ViewGroup input = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((EditText) input.getChildAt(0)).setText("您好，货到了吗");
        input.getChildAt(1).performClick();
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation(IM).getAllMessages();
        assertEquals(EMMessage.Status.SUCCESS, sent.get(sent.size() - 1).status());

        profile.findViewById(R.id.tiv_voice).performClick();
        Intent callIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), callIntent.getComponent().getClassName());
        VoiceCallActivity call = Robolectric.buildActivity(VoiceCallActivity.class, callIntent).setup().get();
        assertEquals(EMCallManager.CallState.CONNECTING, EMClient.getInstance().callManager().getCallState());
        ViewGroup callRoot = (ViewGroup) ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        callRoot.getChildAt(2).performClick();
        assertTrue(call.isFinishing());
        assertEquals(EMCallManager.CallState.DISCONNECTED, EMClient.getInstance().callManager().getCallState());

        profile.findViewById(R.id.rel_add_friend).performClick();
        TestSupport.waitFor("friend", () -> EMClient.getInstance().contactManager().getAllContactsFromServer().contains(IM));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(IM, backend.lastRequest("/chat/addFriend").param("imUserName"));
    }
}
