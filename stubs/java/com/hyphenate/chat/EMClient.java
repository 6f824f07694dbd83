// Stand-in for the EaseMob SDK's EMClient: local connection state and in-memory contact, chat and call managers; sends nothing.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    public static final int ERROR_INVALID_USER = 101;
    private static final EMClient INSTANCE = new EMClient();

    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMCallManager callManager = new EMCallManager();
    private volatile boolean connected;
    private volatile String currentUser;
    private volatile String hmsPushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callBack) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callBack.onError(ERROR_INVALID_USER, "用户名或密码为空");
            return;
        }
        currentUser = username;
        connected = true;
        callBack.onSuccess();
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** 华为推送 token：只保存 */
    public void sendHMSPushTokenToServer(String token) {
        hmsPushToken = token;
    }

    public String getHMSPushToken() {
        return hmsPushToken;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
