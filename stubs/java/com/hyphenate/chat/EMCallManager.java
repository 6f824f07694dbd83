// Stand-in for the EaseMob SDK's EMCallManager: the one voice call in progress, in memory (no remote side answers).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

public class EMCallManager {
    public enum CallState { IDLE, CONNECTING, DISCONNECTED }

    private CallState state = CallState.IDLE;

    EMCallManager() {
    }

    public synchronized void makeVoiceCall(String username) throws HyphenateException {
        EMClient client = EMClient.getInstance();
        if (!client.isConnected()) {
            throw new HyphenateException("未连接到聊天服务器");
        }
        if (TextUtils.isEmpty(username) || "null".equals(username) || username.equals(client.getCurrentUser())) {
            throw new HyphenateException("不能呼叫该用户");
        }
        if (state == CallState.CONNECTING) {
            throw new HyphenateException("正在通话中");
        }
        state = CallState.CONNECTING;
    }

    public synchronized void endCall() {
        if (state == CallState.CONNECTING) {
            state = CallState.DISCONNECTED;
        }
    }

    public synchronized CallState getCallState() {
        return state;
    }
}
